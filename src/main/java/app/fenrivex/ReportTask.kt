package app.fenrivex

import app.ads.AdBase
import app.ads.AdRequestInfo
import com.zennorel.boost.junkcleaner.tracker.AppFenriVex

/**
 * One ad event on FenriVex's executor (event 0 impression, 1 click, 2 paid, 3 reward verified):
 * records it in the analytics provider, logs the impression milestones, reports it to the backend
 * and, last because it may end the process, applies the multi-click exit.
 */
class ReportTask(
    private val tracker: AppFenriVex,
    private val ad: AdBase?,
    private val event: Int,
    private val info: AdRequestInfo?
) : Runnable {
    override fun run() {
        if (ad == null) return
        FenriVex.recordEvent(tracker, ad, event)
        FenriVex.logSplashImpression(tracker, ad, event)
        if (event == 0) {
            FenriVex.logHourlyAdShow(tracker, ad)
        }
        FenriVex.reportAd(tracker, ad, event, info)
        FenriVex.checkMultiClickExit(tracker, ad, event)
    }
}
