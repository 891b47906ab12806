package com.brivono.finder.torres.share

import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareTutorialActivityTest {
    @Test
    fun theListOpensTheSecureCodeGuideAndBackReturnsToTheList() {
        val activity = ComposeScreen.launch(ShareTutorialActivity::class.java)
        ComposeScreen.waitFor { activity.getString(R.string.ts_secure_code_guide) in ComposeScreen.texts(activity) }
        ComposeScreen.click(activity, activity.getString(R.string.ts_secure_code_guide))
        assertTrue(ComposeScreen.waitFor { activity.getString(R.string.ts_step_get_code) in ComposeScreen.texts(activity) })

        activity.onBackPressedDispatcher.onBackPressed()

        assertTrue(ComposeScreen.waitFor { activity.getString(R.string.ts_track_my_family) in ComposeScreen.texts(activity) })
        assertFalse(activity.isFinishing)
    }
}
