/*
 * Seeds the area table with a home area and an other area, opens the alert list, and checks how
 * its view model sorts them. The home slot gets its area, the company slot stays an empty company
 * entry, and the rest go to the other list.
 */
package com.brivono.finder.torres.alert

import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.database.AreaTypeConverter.AreaType
import com.brivono.finder.torres.database.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AlertListActivityTest {
    @Test
    fun storedAreasFillTheirSlotsAndTheOtherList() {
        runBlocking(Dispatchers.IO) {
            // The database outlives each test's App: start this one from an empty area table.
            DatabaseManager.instance.areaDao().all.forEach { DatabaseManager.instance.areaDao().deleteById(it.areaId) }
            DatabaseManager.instance.areaDao().insert(AlertArea(title = "Maple Street", areaType = AreaType.HOME, geofenKey = "home-1"))
            DatabaseManager.instance.areaDao().insert(AlertArea(title = "Gym", areaType = AreaType.OTHER, geofenKey = "gym-1"))
        }
        // setup() runs create through resume, so the view model starts loading at once.
        val controller = Robolectric.buildActivity(AlertListActivity::class.java).setup()
        val activity = controller.get()

        // runHeld polls for up to 20 seconds until the other list fills, and homeInfo and
        // companyInfo are read only after that.
        AdsTestRun.runHeld(20_000) { activity.viewModel.otherInfos.isNotEmpty() }
        assertEquals("Maple Street", activity.viewModel.homeInfo.value.title)
        // With no company area stored, the slot still reports COMPANY but has an empty title.
        assertEquals(AreaType.COMPANY, activity.viewModel.companyInfo.value.areaType)
        assertEquals("", activity.viewModel.companyInfo.value.title)
        assertEquals(listOf("Gym"), activity.viewModel.otherInfos.map { it.title })
        // Its view model would go on collecting the area table through the later tests.
        controller.pause().stop().destroy()
    }
}
