package com.brivono.finder.torres.main

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.tracking.TrackingApiProvider
import com.brivono.finder.torres.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
class TrackListFragmentTest {
    init { LocalBackend.start() }

    @get:Rule val rule = createEmptyComposeRule()
    private var home: ActivityController<MainTrackListActivity>? = null

    // Home's compositions must not outlive this test (a live composition can keep later tests' Compose from idling).
    @After fun closeHome() { home?.pause()?.stop()?.destroy() }

    @Test
    fun theTrackTabShowsAFriendTrackedOnTheBackend() {
        // On a device androidx.startup's provider starts WorkManager (home schedules the weather worker); here each test gets its own.
        WorkManagerImpl.setDelegate(WorkManagerImpl(ApplicationProvider.getApplicationContext(), Configuration.Builder().build()))
        LocalBackend.device("track-tab-dads-phone")
        val dadsCode = runBlocking { TrackingApiProvider.getApi().getTrackId(Track.GetTrackIdRequest()) }.b!!.trackId
        LocalBackend.device("track-tab-my-phone")
        runBlocking {
            TrackingApiProvider.getApi().modifyTrackingUser(Track.ModifyTrackingUserRequest().apply {
                trackId = dadsCode; trackState = 1; nickName = "Dad"; sex = 1
            })
        }

        home = Robolectric.buildActivity(MainTrackListActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        rule.waitUntil(10_000) { rule.onAllNodesWithText("Dad").fetchSemanticsNodes().isNotEmpty() }
    }
}
