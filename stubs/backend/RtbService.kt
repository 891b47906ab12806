package backend

import com.google.gson.JsonObject
import com.zenralix.uniads.proto.nano.RTBProto
import java.io.File

/**
 * Stands in for the RTB server whose URLs the ad policy names (PolicyService): the catch-all price
 * of a group of placements is the lowest and highest price of rtb.json's ranges for them ("default"
 * for a placement it does not list); an auction for one placement answers that placement's range.
 * Every auction is kept in [auctions].
 */
class RtbService(file: File) {
    private val prices = FinderBackend.gson.fromJson(file.readText(), JsonObject::class.java).getAsJsonObject("prices")
    val auctions = ArrayList<RTBProto.RTBRequest>()

    private fun range(placement: String) = (prices.getAsJsonArray(placement) ?: prices.getAsJsonArray("default")).map { it.asFloat }

    fun catchAllPrice(placements: List<String>) = RTBProto.RTBCatchAllPriceResponse().apply {
        val ranges = placements.ifEmpty { listOf("default") }.map(::range)
        lowestPrice = ranges.minOf { it[0] }
        highestPrice = ranges.maxOf { it[1] }
    }

    fun register(backend: FinderBackend) {
        backend.post("/tool-api/rtb/catch-all-price", { RTBProto.RTBCatchAllPriceRequest() }) { q, _ -> catchAllPrice(q.placements.toList()) }
        backend.post("/tool-api/rtb/auction", { RTBProto.RTBRequest() }) { q, _ ->
            auctions.add(q)
            RTBProto.RTBResponse().apply { catchAllPrice = catchAllPrice(listOfNotNull(q.params?.placementId)) }
        }
    }
}
