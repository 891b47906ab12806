/*
 * Round-trips an alert area and two alert rows through the area and alert DAOs of DatabaseManager.
 * It checks lookup by geofence key, the stored area type, the order of the history, a bulk update
 * of the sex column and a paged query by time range. The whole body runs on the IO dispatcher, so
 * every DAO call stays off the main thread.
 */
package com.brivono.finder.torres.database

import androidx.paging.PagingSource
import com.brivono.finder.torres.App
import com.brivono.finder.torres.database.AreaTypeConverter.AreaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AlertDatabaseTest {
    @Test
    fun areaAndAlertsRoundTripThroughTheDaos() = runBlocking(Dispatchers.IO) {
        val db = DatabaseManager.instance
        db.areaDao().insert(AlertArea(title = "School", lat = 40.7, lng = -74.0, areaType = AreaType.SCHOOL, isLeave = false, geofenKey = "fence-1"))
        // Read back by its key so that the alerts below copy the stored title, position and type.
        val area = db.areaDao().findByGeofenKey("fence-1")!!
        assertEquals(listOf("School"), db.areaDao().all.map { it.title })
        assertEquals(AreaType.SCHOOL, area.areaType)
        assertEquals(false, area.isLeave)

        // Two alerts for user u1 at this area: an entry at 1000 and a leave at 2000.
        for ((time, enter) in listOf(1_000L to true, 2_000L to false)) {
            db.alertDao().insertAlertInfo(AlertInfo(alertTime = time, trackerUserId = "u1", nickName = "Ann", areaTitle = area.title, lat = area.lat, lng = area.lng, areaType = area.areaType, isEnter = enter, isMe = false))
        }
        val history = db.alertDao().getAreaHistory(0, "u1", area.lat, area.lng)
        // The history comes newest first: 2000 before 1000.
        assertEquals(listOf(2_000L to false, 1_000L to true), history.map { it.alertTime to it.isEnter })
        // Sets sex to 2 on every row of u1, so both alerts change.
        db.alertDao().updateSex(2, "u1")
        assertEquals(listOf(2, 2), db.alertDao().getUserHistory("u1").map { it.sex })

        // The range from 1500 to 3000 takes in only the 2000 alert; a Refresh with a null key and
        // a load size of 10 loads the first page, and the cast fails if an error comes back
        // instead of a Page.
        val page = db.alertDao().queryAlerts(1_500L, 3_000L)
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(2_000L), page.data.map { it.alertTime })
    }
}
