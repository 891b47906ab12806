package com.brivono.finder.torres.alert

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.database.DatabaseManager
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AlertAreaActivityTest {
    private fun storedAreas(until: (List<AlertArea>) -> Boolean): List<AlertArea> {
        var areas: List<AlertArea> = emptyList()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            areas = runBlocking(Dispatchers.IO) { DatabaseManager.instance.areaDao().all }
            if (until(areas)) break
            Thread.sleep(50)
        }
        return areas
    }

    @Test
    fun savingStoresTheAreaAtTheMapCentreUnderAFreshGeofenceKey() {
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions("android.permission.ACCESS_BACKGROUND_LOCATION")
        val controller = Robolectric.buildActivity(AlertAreaActivity::class.java).setup()
        val activity = controller.get()
        activity.model.areaState.value = AlertArea(title = "Pool")
        activity.model.cameraPositionState = CameraPositionState(CameraPosition.fromLatLngZoom(LatLng(40.7, -74.0), 16f))

        activity.model.sendAction(AlertAreaModel.AlertAction.CloseAction)

        val area = storedAreas { areas -> areas.any { it.title == "Pool" } }.single { it.title == "Pool" }
        assertEquals(40.7 to -74.0, area.lat to area.lng)
        assertTrue(area.geofenKey.startsWith("Pool#"))
        controller.pause().stop().destroy()
    }

    @Test
    fun deletingAnEditedAreaRemovesItFromTheDatabase() {
        runBlocking(Dispatchers.IO) { DatabaseManager.instance.areaDao().insert(AlertArea(title = "Office", geofenKey = "Office#1")) }
        val stored = runBlocking(Dispatchers.IO) { DatabaseManager.instance.areaDao().findByGeofenKey("Office#1") }!!
        val controller = Robolectric.buildActivity(AlertAreaActivity::class.java, Intent().putExtra("keyArea", stored)).setup()
        val activity = controller.get()
        storedAreas { activity.model.areaState.value.areaId == stored.areaId }

        activity.model.sendAction(AlertAreaModel.AlertAction.CancelAction)

        assertTrue(storedAreas { areas -> areas.none { it.areaId == stored.areaId } }.none { it.areaId == stored.areaId })
        controller.pause().stop().destroy()
    }
}
