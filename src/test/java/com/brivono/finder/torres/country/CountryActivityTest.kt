/*
 * Launches CountryActivity through the ComposeScreen rule, searches for "123" and checks that the
 * not-found card replaces the searching spinner.
 */
package com.brivono.finder.torres.country

import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CountryActivityTest {
    @get:Rule val screen = ComposeScreen()

    @Test
    fun searchingANumberThatIsNoNumberLeavesTheSpinnerForTheNotFoundCard() {
        val activity = screen.launch(CountryActivity::class.java)
        // 123 is not a valid phone number, so the search can only end in the not-found card.
        screen.input(activity, "123")
        screen.click(activity, "Search")

        assertTrue(screen.waitFor { "Location not found" in screen.texts(activity) })
        // Checked once the card has appeared, so by then the spinner text must be gone.
        assertFalse("Searching…" in screen.texts(activity))
    }
}
