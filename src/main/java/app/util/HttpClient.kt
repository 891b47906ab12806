package app.util

import android.content.Context
import com.google.common.base.j
import com.google.protobuf.nano.MessageNano
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Posts a protobuf-nano message (application/x-protobuf) and parses the answer into the given
 * message class. Blocking: call it off the main thread.
 */
object HttpClient {
    private val client get() = j.client

    /**
     * Code 0 with the parsed body when the server answered 200; otherwise the HTTP status and its
     * message. A transport failure throws IOException.
     */
    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class)
    fun post(
        context: Context,
        url: String,
        request: MessageNano,
        responseClass: Class<out MessageNano>,
        callback: HttpCallback? = null
    ): HttpResponse {
        val httpRequest = Request.Builder()
            .url(url)
            .header("Accept", "application/x-protobuf")
            .header("X-Package", context.packageName)
            .post(MessageNano.toByteArray(request).toRequestBody("application/x-protobuf".toMediaType()))
            .build()
        val response = client.newCall(httpRequest).execute().use { answer ->
            if (answer.code == 200) {
                val body = MessageNano.mergeFrom(responseClass.getDeclaredConstructor().newInstance(), answer.body!!.bytes())
                HttpResponse(0, answer.message, body)
            } else {
                HttpResponse(answer.code, answer.message, null)
            }
        }
        callback?.onResponse(response)
        return response
    }

    class HttpResponse(
        @JvmField val code: Int,
        @JvmField val message: String?,
        @JvmField val body: MessageNano?
    )

    /** Told each response post() returns; the default does nothing with it. */
    open class HttpCallback {
        open fun onResponse(response: HttpResponse) = Unit
    }
}
