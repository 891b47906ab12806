/*
 * Drives SettingFragment in a bare FragmentActivity through ComposeScreen. Tapping the brux row
 * should open the rating dialog. Five stars and Submit should start an ACTION_VIEW intent to the
 * app's market page and close the dialog. A new SettingFragment should then no longer show the
 * brux row.
 */
package rating.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.R
import com.brivono.finder.torres.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RatingGuideDialogTest {
    // The submit button's animation loops once stars are chosen: frames are moved on by hand.
    @get:Rule val screen = ComposeScreen()

    @Test
    fun rateUsInSettingsAsksForStarsAndFiveStarsOpenTheStore() {
        val host = screen.launch(FragmentActivity::class.java)
        // commitNow adds the fragment at once, so its row can be clicked on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingFragment()).commitNow()

        screen.click(host, host.getString(R.string.brux))
        assertTrue(screen.waitFor { host.getString(R.string.str_rating_title) in screen.texts(host) })

        // The fifth star, then Submit.
        screen.clickUnlabelled(host, 4)
        screen.click(host, host.getString(R.string.feedback_submit))

        // Robolectric records started activities instead of launching them, and
        // nextStartedActivity takes the first one recorded, so the store intent must be the first
        // activity started since launch.
        val store = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + host.packageName, store.data.toString())
        assertTrue(screen.waitFor { host.getString(R.string.str_rating_title) !in screen.texts(host) })

        // Once asked, the user is not offered "Rate us" again: the Settings tab drops the row.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, SettingFragment()).commitNow()
        assertTrue(screen.waitFor { host.getString(R.string.about_me) in screen.texts(host) })
        assertFalse(host.getString(R.string.brux) in screen.texts(host))
    }
}
