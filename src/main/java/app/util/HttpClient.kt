package app.util

import android.content.Context
import com.google.protobuf.nano.MessageNano
import java.net.HttpURLConnection
import java.net.URL

/**
 * Protobuf over HTTP: POSTs a message and parses the answer as the given message class.
 */
object HttpClient {
    /** code 0 is success with [body] parsed; otherwise code is the HTTP status and [message] its text. */
    class HttpResponse(@JvmField val code: Int, @JvmField val message: String?, @JvmField val body: Any?)

    @JvmStatic
    fun <T : MessageNano> post(context: Context, url: String, request: MessageNano, responseClass: Class<T>): HttpResponse {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-protobuf")
            connection.setRequestProperty("Accept", "application/x-protobuf")
            connection.outputStream.use { it.write(MessageNano.toByteArray(request)) }
            val status = connection.responseCode
            if (status != HttpURLConnection.HTTP_OK) {
                return HttpResponse(status, connection.responseMessage, null)
            }
            val bytes = connection.inputStream.use { it.readBytes() }
            return HttpResponse(0, null, MessageNano.mergeFrom(responseClass.getDeclaredConstructor().newInstance(), bytes))
        } finally {
            connection.disconnect()
        }
    }
}
