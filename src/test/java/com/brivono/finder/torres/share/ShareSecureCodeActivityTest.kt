package com.brivono.finder.torres.share

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.tracking.TrackingApiProvider
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
class ShareSecureCodeActivityTest {
    // The backend must be up before App is created, which happens before the rule's activity starts.
    init { LocalBackend.start() }

    @get:Rule val rule = createAndroidComposeRule<ShareSecureCodeActivity>()

    @Test
    fun showsMySecureCodeFromTheBackendAndSharesItAsText() {
        val myCode = runBlocking { TrackingApiProvider.getApi().getTrackId(Track.GetTrackIdRequest()) }.b!!.trackId
        rule.waitUntil(10_000) { rule.onAllNodesWithText(myCode).fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText(rule.activity.getString(R.string.share_code_button)).performClick()

        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(myCode, shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
