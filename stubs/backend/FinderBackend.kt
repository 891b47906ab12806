package backend

import com.google.common.base.j
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/**
 * Stands in for the app's backend server (base URL App.baseUrl(), whose hosts reach nothing): the
 * tracking, weather, news, subway and client (recall contents, FCM, attribution) calls, served on 127.0.0.1 with the app's own protobuf-nano
 * message classes as request and response bodies (application/x-protobuf, bare message bytes).
 * Devices are told apart by the [j.DEVICE_HEADER] header every app request carries. State lives in
 * memory; cities, weather, articles, subway maps and images come from the files in [dataDir].
 * Start: `FinderBackend().start()` gives the base URL to set as system property finder.base.url.
 */
class FinderBackend(val dataDir: File = File("stubs/backend/data")) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Ends in "/", as Retrofit and App's callers join paths to it. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    private val posts = HashMap<String, (body: ByteArray, device: String) -> Pair<String, ByteArray>>()
    private val gets = HashMap<String, (name: String) -> Pair<String, ByteArray>?>()

    init {
        TrackingService().register(this)
        WeatherService(dataDir.resolve("weather.json")).register(this)
        NewsService(dataDir.resolve("news"), this).register(this)
        SubwayService(dataDir.resolve("subway"), this).register(this)
        ContentService(dataDir.resolve("recall.json")).register(this)
        AdReportService(dataDir.resolve("ad-report.json")).register(this)
        PolicyService(dataDir.resolve("policy.json"), this).register(this)
        RtbService(dataDir.resolve("rtb.json")).register(this)
        server.createContext("/") { exchange ->
            try {
                serve(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    /** A POST at [path] whose body is parsed into [request]'s class and answered by [answer]. */
    fun <Q : MessageNano> post(path: String, request: () -> Q, answer: (Q, String) -> MessageNano) {
        posts[path] = { body, device ->
            "application/x-protobuf" to MessageNano.toByteArray(answer(MessageNano.mergeFrom(request(), body), device))
        }
    }

    /** A POST at [path] whose JSON body is answered by [answer] with JSON. */
    fun postJson(path: String, answer: (JsonObject) -> JsonObject) {
        posts[path] = { body, _ ->
            "application/json" to gson.toJson(answer(gson.fromJson(String(body), JsonObject::class.java) ?: JsonObject())).toByteArray()
        }
    }

    /** GETs under [prefix]: [answer] gets the rest of the path and gives a content type and bytes, or null. */
    fun get(prefix: String, answer: (String) -> Pair<String, ByteArray>?) {
        gets[prefix] = answer
    }

    fun start(): FinderBackend = apply { server.start() }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val device = exchange.requestHeaders.getFirst(j.DEVICE_HEADER).orEmpty()
        val reply: Pair<String, ByteArray>? = when (exchange.requestMethod) {
            "POST" -> posts[path]?.let { answer ->
                val body = exchange.requestBody.readBytes()
                try {
                    answer(body, device)
                } catch (e: InvalidProtocolBufferNanoException) {
                    respond(exchange, 400, "text/plain", "unreadable $path request: ${e.message}".toByteArray())
                    return
                }
            }
            "GET" -> gets.entries.firstOrNull { path.startsWith(it.key) }?.let { it.value(path.removePrefix(it.key)) }
            else -> null
        }
        if (reply == null) respond(exchange, 404, "text/plain", "no such resource: $path".toByteArray())
        else respond(exchange, 200, reply.first, reply.second)
    }

    private fun respond(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    companion object {
        val gson = Gson()
    }
}

/** Starts the replacement from the command line and prints its base URL; it serves until the JVM ends. */
fun main() {
    println(FinderBackend().start().baseUrl)
}
