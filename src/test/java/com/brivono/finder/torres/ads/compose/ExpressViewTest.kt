package com.brivono.finder.torres.ads.compose

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import com.brivono.finder.torres.AdsTestRun.forgetConsent
import com.brivono.finder.torres.AdsTestRun.policyAndConsent
import com.brivono.finder.torres.AdsTestRun.runFor
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ads.NativeStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen's native express card: loaded for its page from the served policy, with a view to show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ExpressViewTest {
    @After fun consentForgotten() = forgetConsent()

    @Test
    fun aNativeExpressCardLoadsWithItsView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        policyAndConsent(activity)
        val state = mutableStateOf(AdLoadStateHolder())

        MainScope().launch(Dispatchers.Main) { loadExpressAds("news_page1_native_express", activity, NativeStyle.STANDARD, state) }
        runFor(10_000) { state.value.adState.value?.view != null }

        assertNotNull(state.value.adState.value?.view)
    }
}
