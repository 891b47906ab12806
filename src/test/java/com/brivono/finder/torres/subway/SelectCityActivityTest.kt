/*
 * Walks the city picker round trip. The subway map's caption starts the picker for a result. The
 * picker lists the backend's cities and filters them by typed text. Picking one returns a result
 * that the map applies. The result is handed back to the map with receiveResult, and the map then
 * loads the chosen city's stations.
 */
package com.brivono.finder.torres.subway

import android.app.Activity
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.subway.SubwayMapActivityTest.Companion.openMap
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
class SelectCityActivityTest {
    @Test
    fun theMapsCaptionOpensThePickerAndTheSearchedCityPickedIsShownOnTheMap() {
        val map = openMap()
        map.binding.caption.performClick()
        val opened = shadowOf(map).nextStartedActivityForResult
        assertEquals(SelectCityActivity::class.java.name, opened.intent.component!!.className)

        val activity = Robolectric.buildActivity(SelectCityActivity::class.java, opened.intent).setup().get()
        // The list fills from the backend, so the test waits for all three cities before reading
        // their names.
        AdsTestRun.runHeld(20_000) { activity.adapter.data.size == 3 }
        assertEquals(listOf("London", "Paris", "Tokyo"), activity.adapter.data.map { it.name })

        activity.binding.editText.setText("tok")
        // Typing "tok" leaves only Tokyo of the three, so the filter is awaited until one entry
        // remains.
        AdsTestRun.runHeld(20_000) { activity.adapter.data.size == 1 }
        assertEquals("Tokyo", activity.adapter.data.single().name)

        activity.binding.recyclerView.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        shadowOf(map).receiveResult(opened.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        AdsTestRun.runHeld(20_000) { map.viewModel.tasks.firstOrNull()?.name == "Shibuya" }
        assertEquals("Tokyo", map.binding.caption.text.toString())
        assertEquals("Shibuya", map.viewModel.tasks.first().name)
    }
}
