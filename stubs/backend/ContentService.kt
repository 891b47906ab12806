package backend

import com.google.gson.JsonObject
import com.zenralix.attribute.nano.AttributeProto
import com.zenralix.fcm.nano.FcmProto
import com.zenralix.matrix.nano.MatrixProto
import com.zenralix.notification.nano.RecallProto
import fcm.nano.Fcm
import java.io.File

/**
 * Stands in for the server's client calls: recall contents (POST /tool-api/get-contents: the shipped
 * contents of recall.json in the language asked for, English when it has none, with an expiry time
 * ttlMinutes from now), the FCM token and client info each device sends (tool-api/fcm/fcm-token,
 * tool-api/update-client-info: kept per device in [clients], read back as JSON under
 * /tool-api/fcm/client/<device>), and attribution (/tool-api/attribute: read from the attribution
 * text the app sends, "network=...,campaign=...,adgroup=...,creative=...": the network as the media
 * source ("Organic" when it names none), the campaign and creative as the ad campaign and creative
 * ids, the other fields as the extra info (JSON), and the install time of the device's first
 * attribution request).
 */
class ContentService(file: File) {
    class Client(var fcmToken: String = "", var clientInfoToken: String = "", var appInstanceId: String = "", var timeZoneMinutes: Long = 0)

    private val recall: JsonObject = FinderBackend.gson.fromJson(file.readText(), JsonObject::class.java)
    val clients = HashMap<String, Client>()
    private val firstAttribution = HashMap<String, Long>()

    private fun contents(language: String): RecallProto.NotificationResponse {
        val all = recall.getAsJsonArray("contents").map { it.asJsonObject }
        val wanted = language.substringBefore('-').substringBefore('_').lowercase()
        val chosen = all.filter { it.get("language").asString == wanted }.ifEmpty { all.filter { it.get("language").asString == "en" } }
        return RecallProto.NotificationResponse().apply {
            notifications = chosen.map { FinderBackend.gson.fromJson(it, RecallProto.NotificationInfo::class.java) }.toTypedArray()
            ttl = System.currentTimeMillis() + recall.get("ttlMinutes").asLong * 60_000
        }
    }

    private fun attribute(request: AttributeProto.AttributeRequest, device: String) = AttributeProto.AttributeResponse().apply {
        val fields = request.adjustAttribution.split(',').map { it.split('=', limit = 2) }
            .filter { it.size == 2 }.associate { it[0].trim() to it[1].trim() }
        mediaSource = fields["network"]?.takeIf { it.isNotEmpty() } ?: "Organic"
        adCampaignId = fields["campaign"] ?: ""
        adCreativeId = fields["creative"] ?: ""
        val extra = fields - setOf("network", "campaign", "creative")
        extraInfo = if (extra.isEmpty()) "" else FinderBackend.gson.toJson(extra)
        installTime = firstAttribution.getOrPut(device) { System.currentTimeMillis() / 1000 }.toString()
    }

    fun register(backend: FinderBackend) {
        backend.post("/tool-api/get-contents", { RecallProto.NotificationRequest() }) { q, _ -> contents(q.languageCode) }
        backend.post("/tool-api/fcm/fcm-token", { FcmProto.FcmTokenRequest() }) { q, device ->
            clients.getOrPut(device) { Client() }.fcmToken = q.token
            FcmProto.FcmTokenResponse()
        }
        backend.post("/tool-api/update-client-info", { Fcm.UpdateClientInfoRequest() }) { q, device ->
            clients.getOrPut(device) { Client() }.apply {
                clientInfoToken = q.fcmToken
                appInstanceId = q.firebaseAppInstanceId
                timeZoneMinutes = q.timeZone
            }
            MatrixProto.HttpProtoResponse()
        }
        backend.get("/tool-api/fcm/client/") { device ->
            clients[device]?.let { "application/json" to FinderBackend.gson.toJson(it).toByteArray() }
        }
        backend.post("/tool-api/attribute", { AttributeProto.AttributeRequest() }, ::attribute)
    }
}
