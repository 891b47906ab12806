/*
 * Checks the subway map against the local backend. The default city's map image is shown. A tap on
 * a station opens a dialog with its lines and a directions link. An archive cut short in the
 * download folder still leads to a full map. openMap in the companion object starts the backend,
 * gives the emulated device ample free memory, opens the activity and waits for both the image and
 * the stations. It is shared with the city picker's test.
 */
package com.brivono.finder.torres.subway

import android.app.ActivityManager
import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.AdsTestRun
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.R
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubwayMapActivityTest {
    @Test
    fun aTappedStationOfTheDefaultCitysMapShowsItsLinesAndItsDirections() {
        val activity = openMap()
        assertEquals("London", activity.binding.caption.text.toString())
        // The city's map image (240 x 240, decoded from the downloaded archive) is shown.
        assertEquals(240, (activity.binding.photo.drawable as BitmapDrawable).bitmap.width)

        // Oxford Circus lies at (0.45, 0.45) of London's map; the tap goes through the window, under the state view.
        val photo = activity.binding.photo
        // The drawable's own bounds, mapped through the image matrix, give where the image is
        // drawn inside the view; for example, a 240 by 240 image scaled by 2 maps to a 480 by 480
        // rectangle.
        val shown = RectF(0f, 0f, photo.drawable.intrinsicWidth.toFloat(), photo.drawable.intrinsicHeight.toFloat())
        photo.imageMatrix.mapRect(shown)
        val at = IntArray(2).also { photo.getLocationInWindow(it) }
        // Adding the view's window position turns that rectangle into window coordinates, which
        // the decor view's dispatch expects.
        shown.offset(at[0].toFloat(), at[1].toFloat())
        // A down then an up at the same point make a tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val time = SystemClock.uptimeMillis()
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, shown.left + 0.45f * shown.width(), shown.top + 0.45f * shown.height(), 0))
        }
        // Half a second of looper time lets the tap's handling show the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val dialog = activity.supportFragmentManager.fragments.single() as SubwayDialogFragment
        val view = dialog.requireView()
        assertEquals("Oxford Circus", view.findViewById<TextView>(R.id.tvHeading)!!.text.toString())
        assertEquals(2, view.findViewById<RecyclerView>(R.id.dialogList)!!.adapter!!.itemCount)

        view.findViewById<TextView>(R.id.tvSubheading)!!.performClick()
        val directions = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=Oxford%20Circus", directions.data.toString())
    }

    @Test
    fun anArchiveLeftHalfDownloadedStillGivesTheCitysMap() {
        val url = LocalBackend.start() + "subway/maps/london.zip"
        val archive = URL(url).readBytes()
        val downloads = File(ApplicationProvider.getApplicationContext<App>().filesDir, "download").apply { mkdirs() }
        // Writes only the first half of the archive's bytes, named by the URL's hash code, into
        // the app's download folder.
        File(downloads, "${url.hashCode()}").writeBytes(archive.copyOf(archive.size / 2))

        val activity = openMap()

        assertEquals(240, (activity.binding.photo.drawable as BitmapDrawable).bitmap.width)
    }

    companion object {
        /** The subway map as its openers start it, once the default city's map and stations have loaded. */
        fun openMap(): SubwayMapActivity {
            LocalBackend.start()
            val am = ApplicationProvider.getApplicationContext<App>().getSystemService(ActivityManager::class.java)
            // Free memory is set to 2000 MiB: 2000 shifted left by 20 bits is 2000 × 1,048,576
            // bytes.
            shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 2000L shl 20 })
            val activity = Robolectric.buildActivity(SubwayMapActivity::class.java).setup().get()
            AdsTestRun.runHeld(20_000) { activity.binding.photo.drawable != null && activity.viewModel.tasks.isNotEmpty() }
            return activity
        }
    }
}
