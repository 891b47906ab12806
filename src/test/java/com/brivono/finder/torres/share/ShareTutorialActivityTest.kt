/*
 * Checks that the tutorial list opens the secure-code guide in place, and that a back press
 * returns to the list without closing the activity.
 */
package com.brivono.finder.torres.share

import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareTutorialActivityTest {
    @get:Rule val screen = ComposeScreen()

    @Test
    fun theListOpensTheSecureCodeGuideAndBackReturnsToTheList() {
        val activity = screen.launch(ShareTutorialActivity::class.java)
        screen.waitFor { activity.getString(R.string.ts_secure_code_guide) in screen.texts(activity) }
        screen.click(activity, activity.getString(R.string.ts_secure_code_guide))
        assertTrue(screen.waitFor { activity.getString(R.string.ts_step_get_code) in screen.texts(activity) })

        // Back goes through the dispatcher, so any callback the page registered handles it before
        // the activity would finish.
        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(screen.waitFor { activity.getString(R.string.ts_track_my_family) in screen.texts(activity) })
        // Not finishing shows the back press was consumed by the page's own navigation.
        assertFalse(activity.isFinishing)
    }
}
