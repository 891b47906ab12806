/*
 * Drives the alert-area editor through ComposeScreen against the shared database: it saves a named
 * new area, deletes an edited one, and starts an alert only after an ad. storedAreas polls the
 * area table while the screen keeps pumping. edit stores an area first, so the activity opens on
 * the stored row.
 */
package com.brivono.finder.torres.alert

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.policyAndConsent
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ComposeScreen
import com.brivono.finder.torres.R
import com.brivono.finder.torres.database.AlertArea
import com.brivono.finder.torres.database.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInAdActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AlertAreaActivityTest {
    @get:Rule val screen = ComposeScreen()
    /**
     * The Application Robolectric built for this test, used for strings, permissions and intents.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    @After fun consentForgotten() = forgetConsent()

    /**
     * Returns the last read even when until never holds within 10 seconds, so the caller's
     * assertion reports the table as it stood.
     */
    private fun storedAreas(until: (List<AlertArea>) -> Boolean): List<AlertArea> {
        var areas: List<AlertArea> = emptyList()
        screen.waitFor(10_000) {
            areas = runBlocking(Dispatchers.IO) { DatabaseManager.instance.areaDao().all }
            until(areas)
        }
        return areas
    }

    private fun edit(area: AlertArea): AlertAreaActivity {
        runBlocking(Dispatchers.IO) { DatabaseManager.instance.areaDao().insert(area) }
        // Read back by geofenKey, so the intent carries the stored row, with its areaId, which the
        // wait below compares against; !! fails the test if no row was stored.
        val stored = runBlocking(Dispatchers.IO) { DatabaseManager.instance.areaDao().findByGeofenKey(area.geofenKey) }!!
        val activity = screen.launch(AlertAreaActivity::class.java, Intent(app, AlertAreaActivity::class.java).putExtra("keyArea", stored))
        // The view model may not have loaded the passed area by launch's first pump, and waiting
        // on its areaId keeps later clicks from acting on a blank state.
        screen.waitFor { activity.model.areaState.value.areaId == stored.areaId }
        return activity
    }

    @Test
    fun aNamedNewAreaIsSavedAtTheMapCentre() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val activity = screen.launch(AlertAreaActivity::class.java)
        screen.waitFor { activity.model.cameraPositionState != null }
        // The camera target is taken before saving, so the stored lat and lng are compared with
        // where the map stood.
        val centre = activity.model.cameraPositionState!!.position.target

        screen.click(activity, app.getString(R.string.btn_ear_the_distance))
        // The name field spans the sheet, none of it off the screen's sides.
        val (left, right, width) = screen.fieldEdges(activity, activity.model.areaState.value.title)
        assertTrue("$left..$right of $width", left >= 0f && right <= width)
        // The field is picked by the title the model currently holds.
        screen.input(activity, "Pool", showing = activity.model.areaState.value.title)
        screen.click(activity, app.getString(R.string.alert_next))

        val area = storedAreas { areas -> areas.any { it.title == "Pool" } }.single { it.title == "Pool" }
        assertEquals(centre.latitude to centre.longitude, area.lat to area.lng)
        assertTrue(area.geofenKey.startsWith("Pool#"))
        screen.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.tipContent004), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDeleteIconRemovesTheEditedAreaOnceConfirmed() {
        val activity = edit(AlertArea(title = "Office", lat = 40.7, lng = -74.0, geofenKey = "Office#1"))

        // The icons without text: back, then the search box's delete icon.
        screen.clickDescribed(activity, "", 1)
        // On the confirmation, caption_cancel is the button that goes ahead with the delete, as
        // the assertion below shows.
        screen.click(activity, app.getString(R.string.caption_cancel))

        assertTrue(storedAreas { areas -> areas.none { it.title == "Office" } }.none { it.title == "Office" })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pastTheFreeStartsAnUnpaidUserWatchesTheVideoBeforeTheAlertStarts() {
        // Two earlier starts from the tip.
        repeat(2) { TimeMarkUtil.getInstance().areaAlertTipsCount() }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val activity = edit(AlertArea(title = "Gym", lat = 40.7, lng = -74.0, geofenKey = "Gym#1"))
        // Set after launch, on the editor itself, and before its tip is tapped.
        policyAndConsent(activity)

        // The tip's close icon comes after the back and delete icons.
        screen.clickDescribed(activity, "", 2)
        // The positive button of the dialog the tip opens leads to the ad activity checked for
        // next.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls for up to 10 seconds until the editor has started another activity.
        runFor(10_000) { shadowOf(activity).peekNextStartedActivity() != null }
        // Robolectric only records started intents, so the ad activity is built from that intent
        // by hand.
        val ad = Robolectric.buildActivity(StandInAdActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // While the ad is still open the key is unchanged.
        assertEquals("Gym#1", storedAreas { true }.single { it.title == "Gym" }.geofenKey)
        ad.get().finish()
        ad.destroy()
        // Idling runs what the ad's finish and destroy posted to the main looper before the key is
        // polled.
        shadowOf(Looper.getMainLooper()).idle()

        val gym = { areas: List<AlertArea> -> areas.single { it.title == "Gym" } }
        // The key moves away from Gym#1 only after the ad has closed.
        assertNotEquals("Gym#1", gym(storedAreas { gym(it).geofenKey != "Gym#1" }).geofenKey)
        screen.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.tipContent001), ShadowToast.getTextOfLatestToast())
    }
}
