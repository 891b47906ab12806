package com.brivono.finder.torres

import app.tracking.TrackingApi
import com.google.common.base.j
import com.google.protobuf.nano.MessageNano
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.nano.Track

@RunWith(RobolectricTestRunner::class)
class TrackingApiTest {
    @Test
    fun checkTrackUserPostsProtobufAndReadsTheReply() {
        val seen = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/tool-api/ptrack/check_track_user") { exchange ->
            val request = Track.CheckTrackUserRequest.parseFrom(exchange.requestBody.readBytes())
            seen += exchange.requestHeaders.getFirst("Content-Type") + " " + request.trackId
            val reply = MessageNano.toByteArray(Track.CheckTrackUserResponse().apply { isExist = request.trackId == "AB12CD" })
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            System.setProperty(App.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
            val api = j.g(App.baseUrl()).create(TrackingApi::class.java)
            val found = runBlocking { api.checkTrackUser(Track.CheckTrackUserRequest().apply { trackId = "AB12CD" }) }
            assertEquals(listOf("application/x-protobuf AB12CD"), seen)
            assertTrue(found.a())
            assertTrue(found.b!!.isExist)

            // No handler for this path: the server answers 404, which comes back as a failed response.
            val failed = runBlocking { api.getTrackId(Track.GetTrackIdRequest()) }
            assertFalse(failed.a())
            assertEquals(404, failed.d)
        } finally {
            server.stop(0)
        }
    }
}
