package backend

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import subway.nano.SubwayProto

/**
 * Stands in for the subway server (POST /tool-api/subway/city, city/search and ip_location) over
 * the shipped cities in cities.json; each city's map archive (its folder's map.png and
 * points.json, zipped when asked) is served under GET /subway/maps/<id>.zip, the URL that `city`
 * names. This replacement has no IP geodata: every caller is local, so ip_location gives the
 * default city's position.
 */
class SubwayService(private val dir: File, private val backend: FinderBackend) {
    private class City(
        val id: String = "", val name: String = "", val country: String = "", val isDefault: Boolean = false,
        val version: Int = 0, val lat: Double = 0.0, val lon: Double = 0.0,
    )
    private class Data(val cities: List<City> = emptyList())

    private val cities = FinderBackend.gson.fromJson(dir.resolve("cities.json").readText(), Data::class.java).cities

    private fun info(city: City) = SubwayProto.City().apply {
        name = city.name
        country = city.country
        isDefault = city.isDefault
        subwayMapResource = "${backend.baseUrl}subway/maps/${city.id}.zip"
        resourceVersion = city.version
    }

    private fun zip(city: City): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            dir.resolve(city.id).listFiles()!!.sortedBy { it.name }.forEach { file ->
                zip.putNextEntry(ZipEntry(file.name))
                zip.write(file.readBytes())
                zip.closeEntry()
            }
        }
        return bytes.toByteArray()
    }

    fun register(backend: FinderBackend) {
        backend.post("/tool-api/subway/city", { SubwayProto.SubwayCityRequest() }) { _, _ ->
            SubwayProto.SubwayCityResponse().apply { cityInfo = cities.map { info(it) }.toTypedArray() }
        }
        backend.post("/tool-api/subway/city/search", { SubwayProto.SearchSubwayCityRequest() }) { request, _ ->
            val key = request.name.trim()
            SubwayProto.SearchSubwayCityResponse().apply {
                cityInfo = cities.filter { key.isNotEmpty() && (it.name.contains(key, true) || it.country.contains(key, true)) }
                    .map { info(it) }.toTypedArray()
            }
        }
        backend.post("/tool-api/subway/ip_location", { SubwayProto.LocationRequest() }) { _, _ ->
            val city = cities.first { it.isDefault }
            SubwayProto.LocationResponse().apply {
                lat = city.lat
                lon = city.lon
            }
        }
        backend.get("/subway/maps/") { name ->
            cities.firstOrNull { "${it.id}.zip" == name }?.let { "application/zip" to zip(it) }
        }
    }
}
