/*
 * Ends a successful download by removing its URL from pendingUrls before it hands the file to the
 * AnalysisFileCallback.
 */
package app.download

import com.brivono.finder.torres.subway.AnalysisFileCallback
import java.io.File

class DownloadSuccessListener(
    private val url: String,
    private val callback: AnalysisFileCallback
) : (File) -> Unit {
    override fun invoke(file: File) {
        DownloadRegistry.pendingUrls.remove(url)
        callback.invoke(file)
    }
}
