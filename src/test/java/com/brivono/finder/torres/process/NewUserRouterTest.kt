/*
 * Checks NewUserRouter.route at guide step 3. With "NewUserProcessNode" stored as 3, routing an
 * empty TrackUserInfo must start MapLocationGuideActivity with the friend under "key_extra_data"
 * and move the step to 4.
 */
package com.brivono.finder.torres.process

import android.app.Activity
import app.util2.PreferenceStore
import com.brivono.finder.torres.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
class NewUserRouterTest {
    @Test
    fun afterTheHomeStepTheFriendGoesToTheMapGuideAndTheStepAdvances() {
        LocalBackend.start()
        PreferenceStore.putInt2(3, "NewUserProcessNode")
        // A bare activity is enough, because only its recorded start is read.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val friend = Track.TrackUserInfo()

        NewUserRouter.route(activity, friend)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MapLocationGuideActivity::class.java.name, next.component!!.className)
        // Only the friend extra's presence is checked, not its content.
        assertNotNull(next.extras!!.get("key_extra_data"))
        // The step moves from 3 to 4. The default of 1 makes a missing key fail the check.
        assertEquals(4, PreferenceStore.getPreferences().getInt("NewUserProcessNode", 1))
    }
}
