/*
 * Tests the add-friend dialog under Robolectric, with its content set on a plain
 * ComponentActivity. One test taps the secure-code entry and checks two things: the map model's
 * dialog flag is cleared, and AddFriendActivity is started. The other test forces the host to
 * recompose and checks that the page-show event was logged exactly once.
 */
package app.addfriend.ui

import analytics.EventLogger
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivono.finder.torres.R
import com.brivono.finder.torres.friend.AddFriendActivity
import com.brivono.finder.torres.map.MainMapViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddFriendDialogTest {
    /**
     * The rule is empty because each test builds its own activity and calls setContent; the rule
     * is used only to find nodes and wait for idle.
     */
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun addBySecureCodeClosesTheSheetAndOpensTheAddFriendPage() {
        val map = MainMapViewModel().apply { friendDialogVisible.value = true }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AddFriendDialog().showDialog(map, activity) }

        rule.onNodeWithText(activity.getString(R.string.add_friend_by_code)).performClick()
        rule.waitForIdle()

        assertFalse(map.friendDialogVisible.value)
        assertEquals(AddFriendActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSheetsPageShowIsLoggedOnceWhileTheMapRecomposes() {
        // The logger may already hold events from before this test, so the check uses the
        // difference from the count taken before the dialog is built.
        fun shows() = EventLogger.get(null).events.count { it.name == "event_friend_details_add_page_show" }
        val before = shows()
        val map = MainMapViewModel().apply { friendDialogVisible.value = true }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val mapState = mutableStateOf(0)
        // Reading mapState inside the content makes this block recompose whenever the value
        // changes, which stands for the map recomposing around the dialog.
        activity.setContent { mapState.value; AddFriendDialog().showDialog(map, activity) }
        rule.waitForIdle()

        mapState.value++
        rule.waitForIdle()

        assertEquals(1, shows() - before)
    }
}
