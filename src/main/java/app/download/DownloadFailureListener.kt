/*
 * Ends a failed download by clearing its URL from pendingUrls before it passes the message to the
 * ResultHandler, so the handler already sees the URL as not pending.
 */
package app.download

import com.brivono.finder.torres.alert.repository.ResultHandler

class DownloadFailureListener(
    private val url: String,
    private val callback: ResultHandler
) : (String) -> Unit {
    override fun invoke(message: String) {
        DownloadRegistry.pendingUrls.remove(url)
        callback.invoke(message)
    }
}
