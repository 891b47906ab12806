package com.brivono.finder.torres.guide

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.util2.PreferenceStore
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInAdActivity
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, so the whole list is laid out
class LanguageGuideActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun applyingFrenchOnFirstRunShowsTheLanguageAdThenSetsTheLocaleAndGoesOnToTheIntro() {
        PreferenceStore.putInt2(1, "NewUserProcessNode")
        // As the splash opens it on a first run, after the served policy and the consent.
        val activity = Robolectric.buildActivity(LanguageGuideActivity::class.java, Intent().putExtra("is_home", false)).setup().get()
        AdsTestRun.policyAndConsent(activity)
        compose.onNodeWithText(activity.getString(R.string.gdplocate_French)).performClick()
        compose.onNodeWithText(activity.getString(R.string.gdplocate_apply)).performClick()

        // The loading dialog's animation never ends, so from here on the looper is driven by hand.
        AdsTestRun.runFor(15_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val ad = shadowOf(activity).nextStartedActivity
        assertTrue(StandInAdActivity::class.java.isAssignableFrom(Class.forName(ad.component!!.className)))
        // The choice is applied once the ad is closed.
        Robolectric.buildActivity(Class.forName(ad.component!!.className).asSubclass(StandInAdActivity::class.java), ad)
            .setup().apply { get().finish() }.destroy()
        AdsTestRun.runFor(5_000) { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals("fr", LocaleManager.savedLocale()?.language)
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        assertEquals(IntroduceGuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** The chosen language and the consent are process-wide state; later tests start from the system language. */
    @After
    fun backToTheSystemLanguage() {
        AdsTestRun.forgetConsent()
        LocaleSettings.sp.edit().clear().commit()
        Locale.setDefault(Locale.US)
    }
}
