/*
 * Checks that, with no location fix, the traffic map centres on the backend's IP location at zoom
 * 10. The expected point is fetched from the same backend first. The location manager's singleton
 * is then cleared. Finally the test polls the activity's view model until its map state reaches
 * zoom 10.
 */
package com.brivono.finder.torres.traffic

import androidx.lifecycle.ViewModelProvider
import api.subway.SubwayApi
import subway.nano.SubwayProto
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.manager.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.google.common.base.j
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import com.brivono.finder.torres.PlayServicesCache
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TrafficFlowActivityTest {
    companion object { @JvmStatic @BeforeClass fun backend() { LocalBackend.start() } }

    @Test
    fun withoutADeviceFixTheMapOpensOnTheBackendsIpLocation() {
        PlayServicesCache.forget()
        val here = runBlocking { j.g(LocalBackend.start()).create(SubwayApi::class.java).fetchIpLocation(SubwayProto.LocationRequest()) }.b!!

        // As on a cold start the app has no fix yet (the manager outlives the earlier tests' Apps).
        LocationManager.instance = null
        val controller = Robolectric.buildActivity(TrafficFlowActivity::class.java).setup()
        val activity = controller.get()
        val model = ViewModelProvider(activity)[TrafficFlowViewModel::class.java]
        // Zoom 10 is the sign that the IP-based position has been applied, so the point is
        // compared only after it.
        AdsTestRun.runFor(20_000) { model.mapState.value.zoom == 10f }

        assertEquals(LatLng(here.lat, here.lon), model.mapState.value.latLng)
        assertEquals(10f, model.mapState.value.zoom)
        // The activity is torn down so its work does not run on into later tests.
        controller.pause().stop().destroy()
    }
}
