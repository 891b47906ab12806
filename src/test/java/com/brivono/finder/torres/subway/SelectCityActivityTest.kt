package com.brivono.finder.torres.subway

import android.app.Activity
import android.os.Looper
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import subway.nano.SubwayProto

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SelectCityActivityTest {
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun citiesFromTheBackendAreListedAndASearchedCityIsPicked() {
        LocalBackend.start()
        val activity = Robolectric.buildActivity(SelectCityActivity::class.java).setup().get()
        waitFor { activity.adapter.data.size == 3 }
        assertEquals(listOf("London", "Paris", "Tokyo"), activity.adapter.data.map { it.name })

        activity.binding.editText.setText("tok")
        waitFor { activity.adapter.data.size == 1 }
        assertEquals("Tokyo", activity.adapter.data.single().name)

        activity.binding.recyclerView.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Tokyo", (shadowOf(activity).resultIntent.extras!!.get("city_data") as SubwayProto.City).name)
    }
}
