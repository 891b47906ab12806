/*
 * Implements three listener interfaces on one target, which each method casts to the type it
 * needs. A news click logs an event, then either opens the detail screen directly or shows a
 * splash ad with dismiss and click actions. doSend posts a gzip-compressed JSON body over
 * HttpURLConnection. It turns the outcome into a SendResponse of status, redirect URL and wait
 * time.
 */
package com.brivono.finder.torres

import app.ads2.AdDialogFragment
import app.ads2.AdLoader2
import app.ads2.AdManager
import app.ads2.AdSessionGate
import app.analytics.EventTracker
import android.os.Bundle
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.global.localnews.db.News
import com.google.android.gms.tasks.OnFailureListener
import com.google.common.collect.f3_2
import com.google.firebase.encoders.EncodingException
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.alert.AlertClickAction
import com.brivono.finder.torres.alert.geofence.GeofenceManager
import com.brivono.finder.torres.main.DialogDismissAction
import com.brivono.finder.torres.main.NewsListFragment
import com.brivono.finder.torres.news.detail.NewsDetailActivity
import encoding.JsonEncoderConfig
import encoding.JsonEncoderContext
import app.events.AnalyticsConnector
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import logging.Logging
import logmodel.LogResponse
import state.BundleConsumer
import transport.TransportBackend
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class ListenerHolder(@JvmField val target: Any?) : OnFailureListener, BundleConsumer, ItemClickListener {

    override fun onFailure(exception: Exception) {
        target as GeofenceManager
        exception.toString()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When f3_2.b() is false the click does nothing at all, not even the event.
        if (!f3_2.b()) return

        // Rows that are not News are ignored.
        val news = adapter.data[position] as? News ?: return
        val fragment = target as NewsListFragment

        // hotFlag forms the style name, so a hotFlag of 2 gives style2.
        val eventParams = mutableMapOf<String, Any?>(
            "source" to "news_tab",
            "click_news_style" to "style${news.hotFlag}"
        )
        EventTracker.sendEvent("event_news_details_click", eventParams, null)

        // The click event has already been sent, so a detached fragment with no activity stops
        // here without navigating.
        val context = fragment.activity ?: return
        // When the gate refuses, the detail screen opens at once with no ad.
        if (!AdSessionGate.tryConsumeShow()) {
            fragment.activityLauncher.launch(
                NewsDetailActivity.IntentFactory.createIntent(fragment.requireContext(), news, "", "for_you_news", null)
            )
            return
        }

        var loadingDialog: AdDialogFragment? = null
        val adScene = "main_" + "news_details_page_standalone"
        val adLoader = AdLoader2.isAdAllowed(adScene)

        // The loading dialog appears only when an ad is allowed and the activity is alive;
        // otherwise DialogDismissAction receives null.
        if (adLoader && SystemInfo.isActivityAlive(context)) {
            loadingDialog = AdDialogFragment()
            loadingDialog.show(context.supportFragmentManager, "dialog")
        }

        AdManager.getInstance().showSplashAd(
            context,
            adScene,
            DialogDismissAction(loadingDialog, context, adScene),
            AlertClickAction(1, context, fragment, news)
        )
    }

    /**
     * Passes the bundle being saved to the connector's eventSender.
     */
    override fun onSaveInstanceState(outBundle: Bundle) {
        val connector = target as AnalyticsConnector
        connector.eventSender.send(outBundle)
    }

    /**
     * Errors while writing the body become status codes, while failures reading the status or the
     * Location header propagate as IOException.
     */
    @Throws(IOException::class)
    fun doSend(input: Any?): TransportBackend.SendResponse {
        val request = input as TransportBackend.SendRequest
        val backend = target as TransportBackend
        val url = request.url
        if (Log.isLoggable(Logging.tag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", url)
        }
        val connection = request.url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed, so the 3xx branch below can see those codes and report them.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.6 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val encoderHolder = backend.dataEncoder
                    val requestBody = request.body
                    val writer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    // encoderHolder.a is cast to JsonEncoderConfig, and its encoders and null
                    // handling set up a new JsonEncoderContext for each request.
                    val config = encoderHolder.a as JsonEncoderConfig
                    val encoderContext = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNulls
                    )
                    encoderContext.add(requestBody)
                    // The context is closed and its writer flushed inside the gzip use block.
                    // Buffered JSON thus reaches the compressor before use closes the gzip stream
                    // and writes its trailer.
                    encoderContext.close()
                    encoderContext.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Log.isLoggable(Logging.tag("CctTransportBackend"), 6)
            // Connection and unknown-host failures map to 500. These catches come before the
            // IOException catch, which would otherwise take them.
            return TransportBackend.SendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.isLoggable(Logging.tag("CctTransportBackend"), 6)
            return TransportBackend.SendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Log.isLoggable(Logging.tag("CctTransportBackend"), 6)
            // Encoding failures map to 400.
            return TransportBackend.SendResponse(400, null, 0L)
        } catch (e: IOException) {
            Log.isLoggable(Logging.tag("CctTransportBackend"), 6)
            // Any other I/O failure while writing also maps to 400.
            return TransportBackend.SendResponse(400, null, 0L)
        }

        // Reading responseCode completes the request and waits for the server's status.
        val responseCode = connection.responseCode
        if (Log.isLoggable(Logging.tag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode)
        }
        Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

        // Redirects are reported back with the new location instead of being followed
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val newUrl = URL(connection.getHeaderField("Location"))
            return TransportBackend.SendResponse(responseCode, newUrl, 0L)
        }
        if (responseCode != 200) {
            // Any status other than 200 or a listed redirect returns with no URL and zero wait.
            return TransportBackend.SendResponse(responseCode, null, 0L)
        }

        return connection.inputStream.use { inputStream ->
            val input = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }

            input.use { stream ->
                val response = LogResponse.fromJson(BufferedReader(InputStreamReader(stream)))
                // A 200 response returns the nextRequestWaitMillis parsed from the body.
                TransportBackend.SendResponse(responseCode, null, response.nextRequestWaitMillis)
            }
        }
    }

}
