/*
 * Backdates the install time by two days, stores one alert from that morning and one from now, and
 * checks that the history screen lists both. It then picks an end date on the wheel and checks
 * that only the earlier alert is left.
 */
package com.brivono.finder.torres.alert.history

import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.R
import com.brivono.finder.torres.database.AlertInfo
import com.brivono.finder.torres.database.AreaTypeConverter.AreaType
import com.brivono.finder.torres.database.DatabaseManager
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AlertHistoryActivityTest {
    @get:Rule val screen = ComposeScreen()

    @Test
    fun alertsFromInstallDayToTodayAreListedAndAnEndDayPickedOnTheWheelKeepsOnlyItsRows() {
        // Installed two days ago: the range runs from that day to today.
        val context = ApplicationProvider.getApplicationContext<App>()
        // 9:00 local time two days back, so on a 10th this is the 8th at 9:00. It serves both as
        // the install time and as the older alert's time.
        val earlier = LocalDate.now().minusDays(2).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The package's firstInstallTime sets where the screen's date range starts.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).firstInstallTime = earlier
        runBlocking(Dispatchers.IO) {
            for ((time, area) in listOf(earlier to "Riverside School", System.currentTimeMillis() to "City Library")) {
                DatabaseManager.instance.alertDao().insertAlertInfo(AlertInfo(alertTime = time, trackerUserId = "u1", nickName = "Ann",
                    areaTitle = area, lat = 40.7, lng = -74.0, areaType = AreaType.SCHOOL, isEnter = true, isMe = false))
            }
        }

        val activity = screen.launch(AlertHistoryActivity::class.java)

        assertTrue(screen.waitFor { "Entered City Library" in screen.texts(activity) && "Entered Riverside School" in screen.texts(activity) })
        // R.string.just is shown for the alert stored a moment ago.
        assertTrue(activity.getString(R.string.just) in screen.texts(activity))
        // The end date opens the wheel on the install day; OK ends the range there.
        screen.click(activity, SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date()))
        screen.click(activity, activity.getString(R.string.loadmore_confirm))
        // City Library was stored today, after the new end day, so only Riverside School stays.
        assertTrue(screen.waitFor { screen.texts(activity).let { "Entered City Library" !in it && "Entered Riverside School" in it } })
    }
}
