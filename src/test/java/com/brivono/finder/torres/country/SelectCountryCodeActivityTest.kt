/*
 * Types part of a country name into SelectCountryCodeActivity, picks the matching row, and checks
 * that the activity finishes with RESULT_OK and a Country that carries Japan's dialing code.
 */
package com.brivono.finder.torres.country

import android.app.Activity
import app.places.Country
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SelectCountryCodeActivityTest {
    @get:Rule val screen = ComposeScreen()

    @Test
    fun aCountryFoundByPartOfItsNameGoesBackWithItsDialingCode() {
        val activity = screen.launch(SelectCountryCodeActivity::class.java)
        // A lower-case fragment of the name is enough for the list to show Japan.
        screen.input(activity, "japa")
        assertTrue(screen.waitFor { "Japan" in screen.texts(activity) })
        screen.click(activity, "Japan")

        // The activity finishes after the click is handled, so the result is read only once it is
        // finishing.
        assertTrue(screen.waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        val country = shadowOf(activity).resultIntent.getParcelableExtra<Country>("KEY_SEARCH_RESULT")!!
        // 81 is Japan's international dialing code.
        assertEquals("81", country.phoneCode)
    }
}
