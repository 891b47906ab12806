package com.brivono.finder.torres.alert.history

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.database.AlertInfo
import com.brivono.finder.torres.database.AreaTypeConverter.AreaType
import com.brivono.finder.torres.database.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AlertUserHistoryActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun onlyTheChosenUsersAlertsAreListed() {
        fun alert(user: String, name: String, area: String) = AlertInfo(alertTime = System.currentTimeMillis(), trackerUserId = user, nickName = name,
            areaTitle = area, lat = 40.7, lng = -74.0, areaType = AreaType.SCHOOL, isEnter = true, isMe = false)
        val bea = alert("u2", "Bea", "Gym")
        runBlocking(Dispatchers.IO) {
            DatabaseManager.instance.alertDao().insertAlertInfo(bea)
            DatabaseManager.instance.alertDao().insertAlertInfo(alert("u3", "Cal", "Library"))
        }

        val intent = Intent(ApplicationProvider.getApplicationContext(), AlertUserHistoryActivity::class.java).putExtra("keyAlertInfo", bea)
        ActivityScenario.launch<AlertUserHistoryActivity>(intent).use {
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Entered Gym").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Alerts for Bea").assertExists()
            compose.onNodeWithText("Entered Library").assertDoesNotExist()
        }
    }
}
