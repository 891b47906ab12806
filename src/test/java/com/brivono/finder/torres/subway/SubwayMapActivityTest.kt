package com.brivono.finder.torres.subway

import android.app.ActivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SubwayMapActivityTest {
    @Test
    fun theDefaultCitysMapIsDownloadedAndShownUnderItsName() {
        LocalBackend.start()
        val am = ApplicationProvider.getApplicationContext<App>().getSystemService(ActivityManager::class.java)
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 2000L shl 20 })
        val activity = Robolectric.buildActivity(SubwayMapActivity::class.java).setup().get()

        val deadline = System.currentTimeMillis() + 20_000
        while (activity.binding.photo.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("London", activity.binding.caption.text.toString())
        assertNotNull(activity.binding.photo.drawable)
    }
}
