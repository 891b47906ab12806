package com.brivono.finder.torres.guide

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.util2.PreferenceStore
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInAdActivity
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, so the whole list is laid out
class LanguageGuideActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun applyingFrenchOnFirstRunSetsTheLocaleAndGoesOnToTheIntro() {
        LocalBackend.start()
        PreferenceStore.putInt2(1, "NewUserProcessNode")
        val activity = Robolectric.buildActivity(LanguageGuideActivity::class.java).setup().get()
        compose.onNodeWithText(activity.getString(R.string.gdplocate_French)).performClick()
        compose.onNodeWithText(activity.getString(R.string.gdplocate_apply)).performClick()
        // The loading dialog's animation never ends, so from here on the looper is driven by hand.
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(5))
        var next = shadowOf(activity).nextStartedActivity
        if (next.component!!.className == StandInAdActivity::class.java.name) {
            // The language ad (when one fills) is closed; the choice is applied after it.
            Robolectric.buildActivity(StandInAdActivity::class.java, next).setup().apply { get().finish() }.destroy()
            looper.idleFor(Duration.ofSeconds(2))
            next = shadowOf(activity).nextStartedActivity
        }

        assertEquals("fr", LocaleManager.savedLocale()?.language)
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        assertEquals(IntroduceGuideActivity::class.java.name, next.component!!.className)
    }

    /** The chosen language is kept in process-wide state; later tests start from the system one. */
    @After
    fun backToTheSystemLanguage() {
        LocaleSettings.sp.edit().clear().commit()
        Locale.setDefault(Locale.US)
    }
}
