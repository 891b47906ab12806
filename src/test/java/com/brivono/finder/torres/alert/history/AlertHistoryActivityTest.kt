package com.brivono.finder.torres.alert.history

import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.R
import com.brivono.finder.torres.database.AlertInfo
import com.brivono.finder.torres.database.AreaTypeConverter.AreaType
import com.brivono.finder.torres.database.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AlertHistoryActivityTest {
    @get:Rule val screen = ComposeScreen()

    @Test
    fun todaysAlertIsListedWithItsTimeInTheRangeFromInstallDayToToday() {
        runBlocking(Dispatchers.IO) {
            DatabaseManager.instance.alertDao().insertAlertInfo(AlertInfo(alertTime = System.currentTimeMillis(), trackerUserId = "u1", nickName = "Ann",
                areaTitle = "Riverside School", lat = 40.7, lng = -74.0, areaType = AreaType.SCHOOL, isEnter = true, isMe = false))
        }

        val activity = screen.launch(AlertHistoryActivity::class.java)

        assertTrue(screen.waitFor { "Entered Riverside School" in screen.texts(activity) })
        assertTrue(activity.getString(R.string.just) in screen.texts(activity))
    }
}
