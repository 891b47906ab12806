/*
 * Builds one of three objects chosen by kind and returns it as Any, so each caller must cast it:
 * kind 0 gives an OkHttpClient, kind 1 gives create(NewsApi) on j.g of the base URL, and any other
 * kind gives a new AdManager. Providers uses kind 0 as a lazy initializer.
 */
package app.download

import app.ads2.AdManager
import com.brivono.finder.torres.App
import com.google.common.base.j
import news.api.NewsApi
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class ClientFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // All three timeouts are 30 seconds, so a stalled connect, read or write fails the
                // call, and DownloadTask counts that as one failed attempt.
                val okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
                return okHttpClient
            }
            1 -> {
                val url = App.baseUrl()
                val create = j.g(url)
                    .create(NewsApi::class.java)
                return create
            }
            else -> {
                return AdManager(
                )
            }
        }
    }
}
