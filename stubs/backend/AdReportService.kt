package backend

import com.google.gson.JsonObject
import java.io.File
import policy.nano.Report

/**
 * Stands in for the ad reporting server: tool-api/ad-report keeps each device's reports (by its
 * advertising id) and answers with the key events of ad-report.json whose count of reports of their
 * action type (as FenriVex numbers them: 1 impression, 2 click, 3 reward, 4 paid) this report just
 * reached; tool-api/anti-cheating keeps the device snapshot each device sends.
 */
class AdReportService(file: File) {
    private val keyEvents = FinderBackend.gson.fromJson(file.readText(), JsonObject::class.java)
        .getAsJsonArray("keyEvents").map { it.asJsonObject }
    val reports = HashMap<String, MutableList<Report.AdReportRequest>>()
    val snapshots = HashMap<String, Report.IntegrityRequest>()

    private fun report(request: Report.AdReportRequest): Report.AdReportResponse {
        val mine = reports.getOrPut(request.gaid) { ArrayList() }.apply { add(request) }
        val count = mine.count { it.actionType == request.actionType }
        return Report.AdReportResponse().apply {
            keyEvents = this@AdReportService.keyEvents
                .filter { it.get("actionType").asInt == request.actionType && it.get("count").asInt == count }
                .map { it.get("name").asString }.toTypedArray()
        }
    }

    fun register(backend: FinderBackend) {
        backend.post("/tool-api/ad-report", { Report.AdReportRequest() }) { q, _ -> report(q) }
        backend.post("/tool-api/anti-cheating", { Report.IntegrityRequest() }) { q, _ ->
            snapshots[q.androidId] = q
            Report.IntegrityResponse()
        }
    }
}
