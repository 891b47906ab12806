package app.fenrivex

import android.content.Context
import app.util.HttpClient
import com.zenralix.matrix.DeviceInfoProvider
import policy.nano.Report

/**
 * Posts the device snapshot (DeviceInfoProvider) to the anti-cheating endpoint once, on its own
 * thread since the snapshot reads the advertising id. A failed post is not retried.
 */
class IntegrityReporter(private val context: Context, private val url: String) : Thread("integrity-report") {
    override fun run() {
        try {
            val info = DeviceInfoProvider.getInstance(context).getInfo()
            val request = Report.IntegrityRequest()
            request.androidId = info.androidId
            request.gaid = info.advertisingId
            request.packageName = info.packageName
            request.installer = info.installer
            request.fingerprint = info.fingerprint
            request.channel = info.channel
            HttpClient.post(context, url, request, Report.IntegrityResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
