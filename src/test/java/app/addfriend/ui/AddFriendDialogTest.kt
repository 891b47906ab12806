package app.addfriend.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddFriendDialogTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun addBySecureCodeClosesTheSheetAndOpensTheAddFriendPage() {
        val map = MainMapViewModel().apply { friendDialogVisible.value = true }
        rule.setContent { AddFriendDialog().showDialog(map, rule.activity) }

        rule.onNodeWithText(rule.activity.getString(R.string.add_friend_by_code)).performClick()
        rule.waitForIdle()

        assertFalse(map.friendDialogVisible.value)
        assertEquals(AddFriendActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component!!.className)
    }
}
