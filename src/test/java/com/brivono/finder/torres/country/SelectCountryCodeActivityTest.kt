package com.brivono.finder.torres.country

import android.app.Activity
import app.places.Country
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SelectCountryCodeActivityTest {
    @Test
    fun aCountryFoundByPartOfItsNameGoesBackWithItsDialingCode() {
        val activity = ComposeScreen.launch(SelectCountryCodeActivity::class.java)
        ComposeScreen.input(activity, "japa")
        assertTrue(ComposeScreen.waitFor { "Japan" in ComposeScreen.texts(activity) })
        ComposeScreen.click(activity, "Japan")

        assertTrue(ComposeScreen.waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        val country = shadowOf(activity).resultIntent.getParcelableExtra<Country>("KEY_SEARCH_RESULT")!!
        assertEquals("81", country.phoneCode)
    }
}
