/*
 * Tests that AppFenriVex refuses ad loads once the counts of recorded ad events reach the limits
 * in its preferences. Events are inserted through the app's uniads_analytics content provider.
 * Each check installs a load callback on the listener and reads what it was told.
 */
package app.fenrivex

import android.content.ContentValues
import android.net.Uri
import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.brivono.finder.torres.ProcessStart
import com.zennorel.boost.junkcleaner.tracker.AppFenriVex
import com.zenralix.uniads.AdsLoader
import com.zenralix.uniads.UniAds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FenriVexGateTest {
    /**
     * Reads the answer right after setCallback, so it relies on the listener answering inside that
     * call, before this function returns.
     */
    private fun gate(fenriVex: AppFenriVex): String {
        var answer = ""
        fenriVex.listener.setCallback(object : AdsLoader.LoadCallback {
            override fun onLoaded() {
                answer = "loaded"
            }

            override fun onError(reason: String) {
                answer = reason
            }
        })
        return answer
    }

    private fun record(uuid: String, event: Int) {
        val values = ContentValues()
        values.put("uuid", uuid)
        values.put("adsType", UniAds.AdsType.INTERSTITIAL_EXPRESS.value)
        values.put("price", 0)
        values.put("event", event)
        values.put("adsProvider", UniAds.AdsProvider.ADMOB.value)
        values.put("timeStamp", System.currentTimeMillis())
        App.getInstance().contentResolver.insert(Uri.parse("content://com.brivono.finder.torres.uniads_analytics"), values)
    }

    @Test
    fun loadsAreRefusedOnceTheShowOrClickLimitIsReached() {
        LocalBackend.start()
        val app = App.getInstance()
        ProcessStart.providers(app)
        val fenriVex = AppFenriVex(app)
        fenriVex.prefs.edit().putBoolean("enabled", true).putInt("ad_show_limit", 2).putInt("ad_click_limit", 1).commit()

        // Event 0 counts as a show: with a show limit of 2, one show still lets the load through
        // and a second one refuses it.
        record("a", 0)
        assertEquals("loaded", gate(fenriVex))
        record("b", 0)
        assertEquals("ad show count exceeds limit", gate(fenriVex))

        // With the show limit set to 0, the refusal no longer comes from shows. It comes from the
        // click limit of 1, which the event-1 record reaches.
        fenriVex.prefs.edit().putInt("ad_show_limit", 0).commit()
        record("a", 1)
        assertEquals("ad click count exceeds limit", gate(fenriVex))
    }
}
