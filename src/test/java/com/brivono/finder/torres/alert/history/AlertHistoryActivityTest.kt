package com.brivono.finder.torres.alert.history

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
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
class AlertHistoryActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun todaysAlertIsListedInTheRangeFromInstallDayToToday() {
        runBlocking(Dispatchers.IO) {
            DatabaseManager.instance.alertDao().insertAlertInfo(AlertInfo(alertTime = System.currentTimeMillis(), trackerUserId = "u1", nickName = "Ann",
                areaTitle = "Riverside School", lat = 40.7, lng = -74.0, areaType = AreaType.SCHOOL, isEnter = true, isMe = false))
        }

        ActivityScenario.launch(AlertHistoryActivity::class.java).use {
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Riverside School", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Ann", substring = true).assertExists()
        }
    }
}
