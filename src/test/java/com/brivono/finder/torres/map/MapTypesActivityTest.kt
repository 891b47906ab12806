package com.brivono.finder.torres.map

import android.app.Activity
import android.content.Context
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.R
import com.brivono.finder.torres.map.model.MapTypes
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapTypesActivityTest {
    @get:Rule val screen = ComposeScreen()

    @Test
    fun pickingSatelliteStoresItAndReportsTheChangeOnBack() {
        val activity = screen.launch(MapTypesActivity::class.java)
        screen.click(activity, activity.getString(R.string.atellite_map))

        activity.onBackPressed()

        val stored = activity.getSharedPreferences("map", Context.MODE_PRIVATE).getInt("current_map_type", -1)
        assertEquals(MapTypes.SATELLITE_MAP.ordinal, stored)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
