package com.brivono.finder.torres

import com.google.protobuf.nano.MessageNano
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * The backend on 127.0.0.1 for tests. App reads its base URL once per JVM, so every test shares
 * this one server: a test sets the reply for each path it calls and reads back the request bodies.
 */
object LocalBackend {
    private val replies = ConcurrentHashMap<String, (ByteArray) -> MessageNano>()
    val requests = ConcurrentHashMap<String, ByteArray>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes()
            requests[path] = body
            val reply = replies[path]?.invoke(body)?.let { MessageNano.toByteArray(it) }
            if (reply == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, reply.size.toLong())
                exchange.responseBody.write(reply)
            }
            exchange.close()
        }
        start()
    }

    init {
        System.setProperty(App.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    fun reply(path: String, answer: (ByteArray) -> MessageNano) {
        replies[path] = answer
    }
}
