package com.brivono.finder.torres.ads.compose

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.ads.NativeStyle
import com.zenralix.uniads.AdLogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A screen's native express card: loaded for its page from the served policy, with a view to show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ExpressViewTest {
    companion object { @JvmStatic @BeforeClass fun backend() { LocalBackend.start() } }

    @Test
    fun aNativeExpressCardLoadsWithItsView() {
        val deadline = System.currentTimeMillis() + 10_000
        while (AdLogLevel.uniAdsManager!!.policyVersion == 0L && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val state = mutableStateOf(AdLoadStateHolder())

        MainScope().launch(Dispatchers.Main) { loadExpressAds("news_page1_native_express", activity, NativeStyle.STANDARD, state) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertNotNull(state.value.adState.value?.view)
    }
}
