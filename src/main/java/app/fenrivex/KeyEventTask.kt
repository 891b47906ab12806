package app.fenrivex

import com.zennorel.boost.junkcleaner.tracker.AppFenriVex

/**
 * Logs a key event the ad-report answer names, through the channels of ad_paid_log_channel.
 */
class KeyEventTask(private val tracker: AppFenriVex, private val eventName: String) : Runnable {
    override fun run() {
        tracker.logPaidEvent(eventName)
    }
}
