/*
 * Checks AdLoader2.isAdAllowed against the page_ads_control preferences. A page listed under
 * key_ads is refused, and a page whose interval time lies in the future is refused until that time
 * has passed.
 */
package app.ads2

import com.brivono.finder.torres.App
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdLoader2Test {
    @Test
    fun pagesAreRefusedWhenListedOrInsideTheirInterval() {
        val control = AppPreferences.of(App.getInstance()).forPage("page_ads_control")
        control.edit().put("key_ads", arrayOf("home_page_standalone")).commit()
        assertFalse(AdLoader2.isAdAllowed("home_page_standalone"))
        assertTrue(AdLoader2.isAdAllowed("news_details_page_standalone"))

        // A time one minute ahead refuses the page, and a time one millisecond behind allows it
        // again.
        control.edit().put("news_details_page_standalone_interval", System.currentTimeMillis() + 60_000).commit()
        assertFalse(AdLoader2.isAdAllowed("news_details_page_standalone"))
        control.edit().put("news_details_page_standalone_interval", System.currentTimeMillis() - 1).commit()
        assertTrue(AdLoader2.isAdAllowed("news_details_page_standalone"))
    }
}
