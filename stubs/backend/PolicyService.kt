package backend

import com.google.gson.JsonObject
import com.google.protobuf.nano.MessageNano
import com.zenralix.uniads.proto.nano.UniAdsProto
import java.io.File
import java.util.Base64

/**
 * Stands in for the policy server (POST tool-api/get-policy, JSON both ways, as the remote-config
 * stand-in com.zenralix.matrix.PolicyClient asks): answers the version and pages of policy.json
 * when the client's version differs, else the version alone. The "ads" part of policy.json is
 * built into the ad policy (UniAdsProto.AdsConfiguration, the policy's version; each group of page
 * names gets its ad type and placements; a provider's and a placement's per-network settings are
 * read from their entries under the proto's field names, e.g. "appLovinInterstitialParams":
 * {"appOpenAds": true}) and handed out
 * Base64-encoded as page_uniads "config"; its RTB URLs are this server's.
 */
class PolicyService(file: File, private val backend: FinderBackend) {
    private val policy: JsonObject = FinderBackend.gson.fromJson(file.readText(), JsonObject::class.java)

    private fun <T> JsonObject.to(type: Class<T>): T = FinderBackend.gson.fromJson(this, type)

    fun adsConfiguration(): UniAdsProto.AdsConfiguration {
        val ads = policy.getAsJsonObject("ads")
        return UniAdsProto.AdsConfiguration().apply {
            version = policy.get("version").asLong
            providers = ads.getAsJsonArray("providers").map { it.asJsonObject }.map { p ->
                UniAdsProto.AdsProviderParams().apply {
                    provider = p.get("provider").asInt
                    appId = p.get("appId")?.asString.orEmpty()
                    cache = p.getAsJsonArray("cache")?.map { it.asJsonObject.to(UniAdsProto.AdsCacheParams::class.java) }
                        ?.toTypedArray() ?: emptyArray()
                    when (provider) {
                        1 -> setRtb(UniAdsProto.RTBProviderParams().apply {
                            auctionURL = backend.baseUrl + "tool-api/rtb/auction"
                            catchAllPriceURL = backend.baseUrl + "tool-api/rtb/catch-all-price"
                        })
                        2 -> setAdmob(p.to(UniAdsProto.AdmobProviderParams::class.java))
                        3 -> setApplovin(p.to(UniAdsProto.AppLovinProviderParams::class.java))
                        5 -> setTopOn(p.to(UniAdsProto.TopOnProviderParams::class.java))
                    }
                }
            }.toTypedArray()
            pages = ads.getAsJsonArray("pages").map { it.asJsonObject }.flatMap { p -> p.getAsJsonArray("names").map { p to it.asString } }.map { (p, pageName) ->
                UniAdsProto.AdsPage().apply {
                    name = pageName
                    type = p.get("type").asInt
                    alias = p.getAsJsonArray("alias")?.map { it.asString }?.toTypedArray() ?: emptyArray()
                    minWaitMS = p.get("minWaitMS")?.asInt ?: 0
                    placements = p.getAsJsonArray("placements").map { it.asJsonObject }.map { q ->
                        UniAdsProto.AdsPlacement().apply {
                            base = q.to(UniAdsProto.BaseAdsPlacement::class.java)
                            when (type) {
                                4, 5 -> setNativeExpress(q.to(UniAdsProto.NativeExpressParams::class.java))
                                8 -> setBannerExpress(q.to(UniAdsProto.BannerExpressParams::class.java))
                                2 -> setRewardVideo(q.to(UniAdsProto.RewardParams::class.java))
                                7 -> setExtInterstitialExpress(q.to(UniAdsProto.ExtInterstitialExpressParams::class.java))
                                else -> setInterstitialExpress(q.to(UniAdsProto.InterstitialExpressParams::class.java))
                            }
                            if (base.provider == 1) setRtb(UniAdsProto.RTBPlacementParams().apply { base = this@apply.base })
                        }
                    }.toTypedArray()
                }
            }.toTypedArray()
        }
    }

    private fun answer(request: JsonObject): JsonObject {
        val version = policy.get("version").asLong
        return JsonObject().apply {
            addProperty("version", version)
            if (request.get("version")?.asLong == version) return@apply
            val pages = policy.getAsJsonObject("pages").deepCopy()
            val uniads = pages.getAsJsonObject("page_uniads") ?: JsonObject().also { pages.add("page_uniads", it) }
            uniads.addProperty("config", Base64.getEncoder().encodeToString(MessageNano.toByteArray(adsConfiguration())))
            add("pages", pages)
        }
    }

    fun register(backend: FinderBackend) {
        backend.postJson("/tool-api/get-policy", ::answer)
    }
}
