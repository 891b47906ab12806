/*
 * Drives the map screen end to end under Robolectric. It starts the local backend, opens
 * MainMapActivity through its Navigator for a sample friend, finds the map type button by its
 * position, and checks that the button starts MapTypesActivity for a result. The picker is then
 * built from that intent, the satellite option is picked and back is pressed. The picker's result
 * is handed to the map through its shadow, after which the map's view model must hold the
 * satellite map type.
 */
package com.brivono.finder.torres.map

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import com.google.maps.android.compose.MapType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.nano.Track
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapTypesActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theMapsTypeButtonOpensTheTypesAndTheMapTakesThePickedOne() {
        LocalBackend.start()
        // A bare activity is enough here: it only serves as the context whose started intent gets
        // recorded.
        val home = Robolectric.buildActivity(Activity::class.java).get()
        val mum = Track.TrackUserInfo().apply {
            trackId = "types-mum-code"; nickName = "Mum"; sex = 2; trackState = 1; trackingAllowedState = 1
            location = Track.Location().apply { latitude = 48.8584; longitude = 2.2945; currentTs = System.currentTimeMillis() }
        }
        // The start is only recorded on the home activity's shadow, so the map is built from that
        // intent on the next line.
        MainMapActivity.Navigator.start(home, mum, false)
        val map = Robolectric.buildActivity(MainMapActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        // Two seconds on the main looper's clock let posted setup work run before any buttons are
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The map type button heads the controls column at the top end of the map.
        val width = map.get().window.decorView.width
        val buttons = compose.onAllNodes(hasClickAction())
        // Only clickable nodes whose left edge lies past the middle of the window count, and the
        // one with the smallest top wins. For example, with a width of 1080 only lefts above 540
        // qualify.
        val mapType = buttons.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.left > width / 2 }.minBy { it.value.boundsInRoot.top }.index
        buttons[mapType].performClick()
        // Reading this record also removes it, so it can be read only once.
        val picker = shadowOf(map.get()).nextStartedActivityForResult
        assertEquals(MapTypesActivity::class.java.name, picker.intent.component!!.className)

        val types = Robolectric.buildActivity(MapTypesActivity::class.java, picker.intent).setup()
        compose.onNodeWithText(types.get().getString(R.string.atellite_map)).performClick()
        types.get().onBackPressed()
        // The request intent is passed back so the shadow can match this result to the map's
        // request.
        shadowOf(map.get()).receiveResult(picker.intent, shadowOf(types.get()).resultCode, shadowOf(types.get()).resultIntent)

        // ViewModelProvider on the map activity returns the view model scoped to that activity,
        // which is the instance the screen itself uses.
        assertEquals(MapType.SATELLITE, ViewModelProvider(map.get())[MainMapViewModel::class.java].mapProperties.value.mapType)
        types.pause().stop().destroy()
        map.pause().stop().destroy()
    }
}
