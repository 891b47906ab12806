/*
 * Converts NewsResponse messages to and from the protobuf nano wire format so DataStore can
 * persist them. Reading drains the whole stream into memory and then parses it, while writing
 * encodes the message in one go. Both run on the IO dispatcher, and any parse or write failure is
 * rethrown as CorruptionException.
 */
package com.brivono.finder.torres.api.news

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.zenralix.news.nano.NewsProto.NewsResponse
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NewsResponseSerializer : Serializer<NewsResponse> {
    // A configured instance is built, but a fresh default instance is what gets returned
    override val defaultValue: NewsResponse
        get() {
            NewsResponse().apply {
                news = arrayOf()
                displayedIds = longArrayOf()
                ttl = 0L
                notificationStyleCharacterLimit = NewsResponse.NotificationStyleCharacterLimitEntry.emptyArray()
            }
            return NewsResponse()
        }

    /**
     * Nano messages are parsed from a byte array, so the stream is first copied into memory in
     * chunks of 10240 bytes.
     */
    override suspend fun readFrom(input: InputStream): NewsResponse {
        return withContext(Dispatchers.IO) {
            try {
                val outputStream = ByteArrayOutputStream()
                val buffer = ByteArray(10240)
                var bytesRead: Int
                // The loop ends when read returns -1 at end of stream. An empty file gives zero
                // bytes, which parse as an empty message.
                while (input.read(buffer).also { bytesRead = it } > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                val rlt = NewsResponse.parseFrom(outputStream.toByteArray())

                rlt
            } catch (exception: InvalidProtocolBufferNanoException) {
                throw CorruptionException(" Cannot read proto.", exception)
            }
        }
    }

    /**
     * The message is fully encoded before anything is written, so only the write and flush can
     * throw IOException here.
     */
    override suspend fun writeTo(t: NewsResponse, output: OutputStream) { withContext(Dispatchers.IO) {
        try {
            val bytes = MessageNano.toByteArray(t)
            output.write(bytes)
            output.flush()
        } catch (exception: IOException) {
            throw CorruptionException(" Cannot write.", exception)
        }
    }}
}
