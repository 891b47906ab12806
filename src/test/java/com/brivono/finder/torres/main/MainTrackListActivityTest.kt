/*
 * Exercises the home activity along three routes: the settings tab with back handling, a weather
 * shortcut from a notification, and arrival from the intro. home() starts the local backend,
 * grants location and notification permissions, runs ProcessStart.providers, builds the activity
 * through a controller it keeps, and idles the main looper for five seconds. After each test,
 * closeHome destroys that controller and forgets the ads consent, so no composition or consent
 * carries into later tests.
 */
package com.brivono.finder.torres.main

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.ProcessStart
import com.brivono.finder.torres.R
import com.brivono.finder.torres.setting.SettingFragment
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.ft.FunType
import com.brivono.finder.torres.simplify.CommSimplifyFunActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainTrackListActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Set by home(); JUnit makes a new instance per test, so it starts null each time.
     */
    private var controller: ActivityController<MainTrackListActivity>? = null

    // Home's compositions must not outlive this test (a live composition can keep later tests' Compose from idling).
    @After fun closeHome() { controller?.pause()?.stop()?.destroy(); forgetConsent() }

    private fun home(intent: Intent): MainTrackListActivity {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        ProcessStart.providers(app)
        // The controller is stored before setup, so teardown can reach it even if setup throws.
        val activity = Robolectric.buildActivity(MainTrackListActivity::class.java, intent).also { controller = it }.setup().get()
        // Five seconds of virtual time for home's startup work to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return activity
    }

    @Test
    fun theSettingsTabShowsSettingsBackAsksToQuitAndWeatherRefreshIsScheduled() {
        val activity = home(Intent(ApplicationProvider.getApplicationContext(), MainTrackListActivity::class.java))
        val main = activity.binding.main
        // Taps the settings item of the bottom navigation.
        main.bottomNavigation.findViewById<View>(R.id.setting)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Settings is pager page 3, counting from 0.
        assertEquals(3, main.pager.currentItem)
        assertTrue(activity.supportFragmentManager.fragments.any { it is SettingFragment && it.isResumed })

        // The first back offers the rating guide (RatingGuideDialog); the next one asks to quit.
        activity.onBackPressedDispatcher.onBackPressed()
        // The second back press, which must bring up the quit prompt.
        activity.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText(activity.getString(R.string.exit_app)).assertExists()
        // Exactly one unique work named weather must be enqueued by this point.
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosForUniqueWork("weather").get().size)
    }

    @Test
    fun theNotificationsWeatherShortcutOpensHomeOnTheWeatherTab() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        // The extras mark the launch as coming from a recall notification with the WEATHER
        // function. The activity is then set up and given window focus.
        val shortcut = Robolectric.buildActivity(CommSimplifyFunActivity::class.java, Intent(app, CommSimplifyFunActivity::class.java)
            .putExtra("key_is_from_recall", true).putExtra("key_function_type", FunType.WEATHER)).setup().windowFocusChanged(true)
        // Thirty seconds of virtual time, enough for the shortcut page's own loading to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // The page's full-screen ad (when one loaded) takes the focus; closing it gives the focus back.
        shortcut.windowFocusChanged(false).windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

        // Home is built from the intent the shortcut started, so it reads the shortcut's extras.
        val main = home(shadowOf(shortcut.get()).nextStartedActivity).binding.main
        assertEquals(R.id.weather, main.bottomNavigation.selectedItemId)
        // Weather is pager page 2.
        assertEquals(2, main.pager.currentItem)
        shortcut.pause().stop().destroy()
    }

    @Test
    fun homeOpenedFromTheIntroShowsTheAddFirstFriendGuide() {
        // A plain activity that is never set up; it only serves as the source of the start intent.
        val intro = Robolectric.buildActivity(android.app.Activity::class.java).get()
        // Home is built from the intent that Starter.start fires with the arguments false and
        // true.
        MainTrackListActivity.Starter.start(intro, false, true)
        val activity = home(shadowOf(intro).nextStartedActivity)
        // Searches the unmerged semantics tree, so the title text is found even when it sits
        // inside a merged parent node.
        compose.onNodeWithText(activity.getString(R.string.guide_addfriend_title), useUnmergedTree = true).assertIsDisplayed()
    }
}
