/*
 * Process-wide download state: one executor and a map of URLs that the listeners clear when a
 * download ends.
 */
package app.download

object DownloadRegistry {
    val executor: DownloadExecutor = DownloadExecutor()
    val pendingUrls: HashMap<String, Boolean> = HashMap()
}
