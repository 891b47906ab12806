/*
 * Converts NotificationResponse to and from protobuf-nano bytes for DataStore, doing all stream
 * work on the IO dispatcher. readFrom gathers the whole stream into memory before parsing, and
 * both directions rethrow their caught failures as CorruptionException.
 */
package com.brivono.finder.torres.api.content

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.zenralix.notification.nano.RecallProto.NotificationResponse
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RecallResponseSerializer : Serializer<NotificationResponse> {
    /**
     * Builds a new instance on each access, with empty arrays and ttl 0; DataStore returns it when
     * no file exists yet.
     */
    override val defaultValue: NotificationResponse
        get() = NotificationResponse().apply {
            notifications = emptyArray()
            displayedIds = emptyArray()
            ttl = 0
        }

    override suspend fun readFrom(input: InputStream): NotificationResponse =
        withContext(Dispatchers.IO) {
            try {
                val outputStream = ByteArrayOutputStream()
                // The stream is read in 10240-byte chunks; the loop stops once read returns 0 or
                // -1.
                val buffer = ByteArray(10240)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                // With zero bytes gathered, parsing gives a message whose fields all hold their
                // defaults.
                return@withContext NotificationResponse.parseFrom(outputStream.toByteArray())
            } catch (e: InvalidProtocolBufferNanoException) {
                throw CorruptionException(" Cannot read proto.", e)
            }
        }

    override suspend fun writeTo(t: NotificationResponse, output: OutputStream) = withContext(Dispatchers.IO) {
        try {
            output.write(MessageNano.toByteArray(t))
            output.flush()
        } catch (e: IOException) {
            throw CorruptionException(" Cannot write.", e)
        }
    }

}
