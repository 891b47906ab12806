package app.rtb

import android.os.Looper
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.zenralix.uniads.AdLogLevel
import com.zenralix.uniads.UniAds
import com.zenralix.uniads.proto.nano.RTBProto
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The catch-all price of a placement group comes from the RTB server the served policy names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RtbAdsProviderTest {
    companion object { @JvmStatic @BeforeClass fun backend() { LocalBackend.start() } }

    @Test
    fun theCatchAllPriceSpansTheGroupsRangesFromTheBackend() {
        val manager = AdLogLevel.uniAdsManager!!
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.policyVersion == 0L && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val provider = manager.providerHandlers[UniAds.AdsProvider.RTB] as RtbAdsProvider
        val answer = CompletableFuture<RTBProto.RTBCatchAllPriceResponse>()

        provider.requestCatchAllPrice("interstitial", arrayOf("admob-interstitial", "applovin-interstitial")) { answer.complete(it) }

        val prices = answer.get(10, TimeUnit.SECONDS)
        assertEquals(0.8f, prices.lowestPrice)
        assertEquals(8.0f, prices.highestPrice)
    }
}
