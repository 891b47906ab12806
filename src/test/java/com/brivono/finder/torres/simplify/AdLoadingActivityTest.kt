package com.brivono.finder.torres.simplify

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdLoadingActivityTest {
    @Test
    fun withNoAdToShowTheLoadingScreenClosesItself() {
        LocalBackend.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        val intent = Intent(app, AdLoadingActivity::class.java).putExtra("page_name", "measure_distance_page")

        val activity = Robolectric.buildActivity(AdLoadingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertTrue(activity.isFinishing)
    }
}
