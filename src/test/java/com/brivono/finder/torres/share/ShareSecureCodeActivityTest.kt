/*
 * Checks that the secure-code page shows the code the backend assigns to this device, and that its
 * share button hands that same code to a system chooser as plain text. The code is fetched
 * straight from the API first. The assertions then compare the screen and the shared intent
 * against the backend's value, not a fixed string.
 */
package com.brivono.finder.torres.share

import android.content.Intent
import app.tracking.TrackingApiProvider
import app.util2.PreferenceStore
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
class ShareSecureCodeActivityTest {
    @get:Rule val screen = ComposeScreen()

    @Test
    fun showsMySecureCodeFromTheBackendAndSharesItAsText() {
        LocalBackend.start()
        LocalBackend.device("share-code-phone")
        // As on a fresh install, no code is cached yet (the store outlives the earlier tests' Apps).
        PreferenceStore.getPreferences().edit().remove("key_secure_code").commit()
        val myCode = runBlocking { TrackingApiProvider.getApi().getTrackId(Track.GetTrackIdRequest()) }.b!!.trackId

        val activity = screen.launch(ShareSecureCodeActivity::class.java)
        // The result of waitFor is asserted, so a code that never appears fails here rather than
        // at the click.
        assertTrue(screen.waitFor { myCode in screen.texts(activity) })
        screen.click(activity, activity.getString(R.string.share_code_button))

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(myCode, shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
