/*
 * Downloads one URL into a file in the download directory, resumes from any bytes already saved,
 * and reports the result through the success or failure listener. run calls fetch in a loop. fetch
 * first probes the content length, returns early if the saved file already matches it, and
 * otherwise requests the rest with a Range header and writes the body. Tasks compare by creation
 * timestamp, so the executor's priority queue takes the newest first.
 */
package app.download

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadTask(
    val url: String,
    val callback: DownloadSuccessListener,
    val failureCallback: DownloadFailureListener
) : Runnable, Comparable<DownloadTask> {
    /**
     * Result of one fetch: a success carries a file and a null message, and a failure carries a
     * null file and a non-null message, which the !! calls in run depend on.
     */
    class DownloadResult(
        val file: File?,
        val errorMessage: String?,
        val success: Boolean
    )

    /**
     * Set when the task is built. Tasks with equal values compare as 0, so their order in the
     * queue is unspecified.
     */
    var timestamp: Long = System.currentTimeMillis()

    // Newer tasks are ordered first
    override fun compareTo(other: DownloadTask): Int {
        /**
         * Example: a task made at 2000 ms compared with one made at 1000 ms returns -1, so the
         * later task sorts ahead.
         */
        if (this === other || timestamp == other.timestamp) return 0
        return if (timestamp > other.timestamp) -1 else 1
    }

    override fun run() {
        // attempt counts retries after the first fetch; because the check is at 3, fetch runs at
        // most four times before the failure listener gets the last error.
        var attempt = 0
        while (true) {
            val result = fetch(url)
            if (result.success) {
                callback.invoke(result.file!!)
                return
            }
            if (attempt >= 3) {
                failureCallback.invoke(result.errorMessage!!)
                return
            }
            attempt++
        }
    }

    private fun fetch(url: String): DownloadResult {
        var response: Response? = null
        var stream: InputStream? = null
        var out: FileOutputStream? = null
        try {
            // The file name is the URL's hashCode, so the same URL always maps to the same file,
            // and a later task can resume it.
            val file = File(Providers.downloadDir.value as File, "${url.hashCode()}")
            if (!file.exists()) {
                file.createNewFile()
            }
            var total = -1L
            var probe: URLConnection? = null

            // This probe only reads the content length. A failure is printed, and a failure or an
            // unknown length leaves total at -1, which skips the completeness check and forces a
            // new request.
            try {
                val urlConnection = URL(url).openConnection()
                probe = urlConnection
                urlConnection.connect()
                val length = urlConnection.contentLength
                if (length > 0) {
                    total = length.toLong()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            } finally {
                (probe as? HttpURLConnection)?.disconnect()
            }
            // Example: with total 5000 and a 5000-byte file, the file is returned with no second
            // request; a 3000-byte file goes on to request bytes=3000-.
            if (total > 0 && file.length() == total) {
                return DownloadResult(file, null, true)
            }
            // Resumes the download from the bytes already on disk
            val request = Request.Builder()
                .addHeader("RANGE", "bytes=" + file.length() + "-")
                .get()
                .url(url)
                .build()
            // execute() blocks this worker thread until the response arrives, and any non-2xx code
            // becomes a failure that run retries.
            response = (Providers.okHttpClient.value as OkHttpClient).newCall(request).execute()
            if (!response.isSuccessful) {
                return DownloadResult(null, "HTTP " + response.code, false)
            }
            val body = response.body
            if (body == null) {
                return DownloadResult(null, "body is null.", false)
            }

            val buffer = ByteArray(2 * 1024)
            var length: Int
            // Only a 206 partial response appends. A 200 response carries the whole body, so the
            // file is truncated and rewritten from byte 0.
            out = FileOutputStream(file, response.code == 206)
            stream = body.byteStream()
            length = -1
            // apply stores each read count in length before the -1 test. Each 2 KiB chunk is
            // written as soon as it is read, so bytes saved before an error stay in the file for
            // the next attempt to resume from.
            while (stream.read(buffer).apply { length = this } != -1) {
                out.write(buffer, 0, length)
                out.flush()
            }
            return DownloadResult(file, null, true)
        } catch (t: Throwable) {
            t.printStackTrace()
            // A null exception message becomes the string "null" through the + "" concatenation,
            // so errorMessage is never null for run.
            return DownloadResult(null, t.message + "", false)
        } finally {
            // Runs on every return path, including the early ones, and closes the body stream, the
            // file stream and the response.
            closeQuietly(stream, out, response)
        }
    }

    companion object {
        /**
         * Skips null entries and swallows IOException, so one failed close does not stop the rest;
         * any other exception still propagates.
         */
        fun closeQuietly(vararg closeables: Closeable?) {
            for (closeable in closeables) {
                if (closeable == null) continue
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }
    }
}
