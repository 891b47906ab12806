package com.brivono.finder.torres.country

import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CountryActivityTest {
    @Test
    fun searchingANumberThatIsNoNumberLeavesTheSpinnerForTheNotFoundCard() {
        val activity = ComposeScreen.launch(CountryActivity::class.java)
        ComposeScreen.input(activity, "123")
        ComposeScreen.click(activity, "Search")

        assertTrue(ComposeScreen.waitFor { "Location not found" in ComposeScreen.texts(activity) })
        assertFalse("Searching…" in ComposeScreen.texts(activity))
    }
}
