/*
 * Tests WaterfallAdsLoader's ordering and caching under Robolectric. A FillingProvider is put into
 * the shared ad manager's ADMOB slot and a page of ADMOB placements is built. load then runs
 * requestBidding and drains the main looper, so the provider's posted replies are handled before
 * the result is read. The tests check that only the higher priority band is asked, that a queued
 * unexpired ad is returned without any request while an expired registered one is not, and where
 * handleBid ranks a bid against the catch-all prices.
 */
package com.zenralix.uniads.loader

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import app.ads.AdBase
import app.ads.AdProviderBase
import app.ads.UniAdsManager
import com.brivono.finder.torres.App
import com.zenralix.uniads.AdCallback
import com.zenralix.uniads.AdLoadListener
import com.zenralix.uniads.AdLogLevel
import com.zenralix.uniads.AdsHolder
import com.zenralix.uniads.AdsRequestParams
import com.zenralix.uniads.UniAds
import com.zenralix.uniads.proto.nano.RTBProto
import com.zenralix.uniads.proto.nano.UniAdsProto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The waterfall's rules, through WaterfallAdsLoader with a provider that fills every placement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WaterfallAdsLoaderTest {
    private val adsType = UniAds.AdsType.INTERSTITIAL_EXPRESS
    /**
     * A getter, so AdLogLevel.uniAdsManager is read at each use rather than once at construction;
     * the !! fails the test if no manager is set.
     */
    private val manager: UniAdsManager get() = AdLogLevel.uniAdsManager!!

    /**
     * A minimal ADMOB interstitial whose only varying value is expire, an elapsedRealtime time:
     * the tests give it a minute ahead for a fresh ad, or one millisecond past for an expired one.
     */
    private class TestAd(context: ContextWrapper, page: UniAdsProto.AdsPage, placement: UniAdsProto.AdsPlacement, val expire: Long) :
        AdBase(context, java.util.UUID.randomUUID(), page, placement) {
        override fun getBidProvider() = UniAds.AdsProvider.ADMOB
        override fun getAdsType() = UniAds.AdsType.INTERSTITIAL_EXPRESS
        override fun getExpireTime() = expire
        override fun getLoadTime() = 0L
        override fun getEcpm() = 0L
        override fun setListener(listener: AdCallback?) = Unit
        override fun bind(p: AdsRequestParams?) = Unit
        override fun destroy() = Unit
    }

    /** Answers every load at once with an ad valid for a minute, and notes which placements it was asked for. */
    private class FillingProvider(manager: UniAdsManager) : AdProviderBase(manager) {
        /**
         * Placement ids in call order; the tests compare this list to see which placements were
         * asked for and how often.
         */
        val requested = ArrayList<String>()
        override fun getProvider() = UniAds.AdsProvider.ADMOB
        override fun canShowIn(activity: Activity?) = false
        override fun handleIntent(intent: Intent?) = false
        override fun loadAd(adsType: UniAds.AdsType, params: AdsRequestParams, placement: UniAdsProto.AdsPlacement,
                            requestCode: Int, callback: WaterfallAdsLoader<*>.LoaderHandler): Boolean {
            requested.add(placement.base.placementId)
            // Replies through the loader's handler with what 1, the request code in arg1 and the
            // ad as obj; the message is only queued, so it is handled when load idles the main
            // looper.
            callback.obtainMessage(1, requestCode, 0, TestAd(app, params.o(), placement, SystemClock.elapsedRealtime() + 60_000)).sendToTarget()
            return true
        }
    }

    /**
     * An ADMOB placement with the given id, priority and ecpm; the tests treat priority as the
     * band and ecpm as the price within it.
     */
    private fun placementOf(id: String, priority: Int, ecpm: Int) = UniAdsProto.AdsPlacement().apply {
        base = UniAdsProto.BaseAdsPlacement().apply {
            provider = UniAds.AdsProvider.ADMOB.value
            placementId = id
            this.priority = priority
            this.ecpm = ecpm
            loadMode = 100
        }
    }

    /**
     * A page of adsType holding the placements in the order given.
     */
    private fun page(vararg placements: UniAdsProto.AdsPlacement) = UniAdsProto.AdsPage().apply {
        name = "standalone"
        type = adsType.value
        this.placements = arrayOf(*placements)
    }

    /**
     * Runs one load to completion on the test thread: the listener goes under the callback key of
     * pageParams.a, requestBidding starts the provider calls, and idling the main looper delivers
     * their replies. result is the ad if onLoaded ran, and null if the load failed or never
     * answered.
     */
    private fun load(page: UniAdsProto.AdsPage): UniAds? {
        var result: UniAds? = null
        val loader = WaterfallAdsLoader<UniAds>(manager, adsType, page)
        loader.pageParams.a["callback"] = object : AdLoadListener<UniAds> {
            override fun onLoaded(holder: AdsHolder<UniAds>?) { result = holder!!.get() }
            override fun onFailed() = Unit
        }
        loader.requestBidding()
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun aHigherBandWinsOverAHigherPriceInALowerBand() {
        val provider = FillingProvider(manager)
        // Each test puts a new provider in the manager's map, replacing any left by an earlier
        // test.
        manager.providerHandlers[UniAds.AdsProvider.ADMOB] = provider

        // low-band has the higher ecpm (500 against 100) but priority 1, under high-band's 2.
        val ad = load(page(placementOf("low-band", 1, 500), placementOf("high-band", 2, 100)))

        assertEquals("high-band", ad!!.placementId)
        // Only high-band was requested: once the top band filled, the lower band was never tried.
        assertEquals(listOf("high-band"), provider.requested)
    }

    @Test
    fun aCachedAdIsTakenUnlessItHasExpired() {
        val provider = FillingProvider(manager)
        manager.providerHandlers[UniAds.AdsProvider.ADMOB] = provider
        val page = page(placementOf("cached", 1, 100))
        val fresh = TestAd(manager.app, page, page.placements[0], SystemClock.elapsedRealtime() + 60_000)
        // Queued in the manager, so load can take it from there without calling the provider.
        manager.enqueueAd(fresh)

        assertEquals(fresh, load(page))
        assertTrue(provider.requested.isEmpty())

        // The first load took the fresh ad; this one is registered already expired, so the second
        // load has to ask the provider, which records cached.
        manager.scheduler.register(TestAd(manager.app, page, page.placements[0], SystemClock.elapsedRealtime() - 1))
        assertNotNull(load(page))
        assertEquals(listOf("cached"), provider.requested)
    }

    @Test
    fun aLowBidIsPlacedByTheCatchAllPrices() {
        // Two bands: a at priority 2 with ecpm 300, b at priority 1 with ecpm 100; the catch-all
        // prices set next span 50 to 150.
        val page = page(placementOf("a", 2, 300), placementOf("b", 1, 100))
        val loader = WaterfallAdsLoader<UniAds>(manager, adsType, page)
        val prices = RTBProto.RTBCatchAllPriceResponse().apply { lowestPrice = 50f; highestPrice = 150f }
        loader.onRtbPrices(prices)

        // Hands the loader one ADMOB bid at price and returns the priority of the last entry in
        // loader.entries, where each call is expected to add its bid; the assertions below read a
        // band as a multiple of 1 shl 32, so 200 gives 6442450944, half a band above b.
        fun bid(price: Float): Long {
            val offer = RTBProto.BaseRTBOffer().apply {
                placement = placementOf("bid", 0, price.toInt()); this.price = price; maxMargin = 1.1f; minMargin = 0.95f
            }
            loader.handleBid(WaterfallAdsLoader.BidCandidate<UniAds>(UniAds.AdsProvider.ADMOB, offer,
                TestAd(manager.app, page, offer.placement, SystemClock.elapsedRealtime() + 60_000)))
            return loader.entries.last().priority
        }

        // Above the highest catch-all price: between the lowest band and the one above it.
        assertEquals((1L shl 32) + (1L shl 31), bid(200f))
        // Within the catch-all range: in the lowest band.
        assertEquals(1L shl 32, bid(100f))
        // Under it: below every band.
        assertEquals(0L, bid(40f))
    }
}
