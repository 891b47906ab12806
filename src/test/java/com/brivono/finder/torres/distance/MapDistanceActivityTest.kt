/*
 * Feeds three map points into the MapDistanceViewModel of a real MapDistanceActivity and checks
 * the joined line's formatted length and its last point.
 */
package com.brivono.finder.torres.distance

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.brivono.finder.torres.App
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import com.brivono.finder.torres.PlayServicesCache
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MapDistanceActivityTest {
    @Test
    fun tappedPointsAreJoinedAndTheirLengthShown() {
        PlayServicesCache.forget()
        val activity = Robolectric.buildActivity(MapDistanceActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[MapDistanceViewModel::class.java]

        // What a tap on the map hands on: 0.01° of latitude is about 1.11 km, so three taps span ~2.2 km.
        for (lat in listOf(51.50, 51.51, 51.52)) model.updateLineLocation(activity, LatLng(lat, -0.12))
        // Runs the work the updates posted to the main thread before linesInfo is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Two steps of 0.01° at about 1.11 km each add up to about 2.22 km, which is shown to one
        // decimal as 2.2km.
        assertEquals("2.2km", model.linesInfo.value.distance)
        // last is the most recent tap, 51.52.
        assertEquals(LatLng(51.52, -0.12), model.linesInfo.value.last)
    }
}
