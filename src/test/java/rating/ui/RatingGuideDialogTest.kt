package rating.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.util2.PreferenceStore
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.R
import com.brivono.finder.torres.setting.SettingFragment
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
class RatingGuideDialogTest {
    // The submit button's animation loops once stars are chosen: frames are moved on by hand.
    @get:Rule val screen = ComposeScreen()

    @Test
    fun rateUsInSettingsAsksForStarsAndFiveStarsOpenTheStore() {
        val host = screen.launch(FragmentActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingFragment()).commitNow()

        screen.click(host, host.getString(R.string.brux))
        assertTrue(screen.waitFor { host.getString(R.string.str_rating_title) in screen.texts(host) })
        assertTrue(PreferenceStore.preferences.getBoolean("key_is_showed_five_star", false))

        // The fifth star, then Submit.
        screen.clickUnlabelled(host, 4)
        screen.click(host, host.getString(R.string.feedback_submit))

        val store = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + host.packageName, store.data.toString())
        assertTrue(screen.waitFor { host.getString(R.string.str_rating_title) !in screen.texts(host) })
    }
}
