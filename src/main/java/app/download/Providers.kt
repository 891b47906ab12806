/*
 * Creates the shared OkHttpClient and the download directory on first access; DownloadTask casts
 * both before use.
 */
package app.download

object Providers {
    val okHttpClient: Lazy<Any> =
        lazy(ClientFactory(0))
    val downloadDir: Lazy<Any?> =
        lazy(ServiceFactory(0))
}
