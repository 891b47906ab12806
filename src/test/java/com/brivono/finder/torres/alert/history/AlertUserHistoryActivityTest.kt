/*
 * Stores alerts from two users, opens the per-user history with one of them passed as
 * keyAlertInfo, and checks that only that user's alerts and heading are shown.
 */
package com.brivono.finder.torres.alert.history

import android.content.Intent
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.database.AlertInfo
import com.brivono.finder.torres.database.AreaTypeConverter.AreaType
import com.brivono.finder.torres.database.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AlertUserHistoryActivityTest {
    @get:Rule val screen = ComposeScreen()

    @Test
    fun onlyTheChosenUsersAlertsAreListed() {
        // Both alerts share point, type and time, and differ only in user, nickname and area.
        fun alert(user: String, name: String, area: String) = AlertInfo(alertTime = System.currentTimeMillis(), trackerUserId = user, nickName = name,
            areaTitle = area, lat = 40.7, lng = -74.0, areaType = AreaType.SCHOOL, isEnter = true, isMe = false)
        val bea = alert("u2", "Bea", "Gym")
        runBlocking(Dispatchers.IO) {
            DatabaseManager.instance.alertDao().insertAlertInfo(bea)
            DatabaseManager.instance.alertDao().insertAlertInfo(alert("u3", "Cal", "Library"))
        }

        // The alert itself is passed, and the screen shows that alert's user, Bea, in its heading.
        val intent = Intent().putExtra("keyAlertInfo", bea)
        val activity = screen.launch(AlertUserHistoryActivity::class.java, intent)

        assertTrue(screen.waitFor { "Entered Gym" in screen.texts(activity) })
        assertTrue("Alerts for Bea" in screen.texts(activity))
        // Checked after the wait above, so Cal's row would have had time to load if the filter let
        // it in.
        assertFalse("Entered Library" in screen.texts(activity))
    }
}
