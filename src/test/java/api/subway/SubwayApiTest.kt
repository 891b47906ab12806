package api.subway

import com.brivono.finder.torres.App
import com.brivono.finder.torres.LocalBackend
import com.google.common.base.j
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import subway.nano.SubwayProto

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SubwayApiTest {
    @Test
    fun citiesNameTheirMapArchiveAndSearchFindsThem() {
        val api = j.g(LocalBackend.start()).create(SubwayApi::class.java)

        val default = runBlocking { api.fetchSubwayCity(SubwayProto.SubwayCityRequest()) }.b!!.cityInfo.single { it.isDefault }
        val zip = OkHttpClient().newCall(Request.Builder().url(default.subwayMapResource).build()).execute().use { it.body!!.bytes() }
        val entries = ZipInputStream(zip.inputStream()).use { input ->
            generateSequence { input.nextEntry }.associate { it.name to input.readBytes() }
        }
        assertEquals(setOf("map.png", "points.json"), entries.keys)
        assertTrue(String(entries.getValue("points.json")).contains("\"lineName\""))

        val found = runBlocking { api.searchSubwayCity(SubwayProto.SearchSubwayCityRequest().apply { name = "tok" }) }.b!!.cityInfo
        assertEquals(listOf("Tokyo"), found.map { it.name })

        val here = runBlocking { api.fetchIpLocation(SubwayProto.LocationRequest()) }.b!!
        assertTrue(here.lat != 0.0 && here.lon != 0.0)
    }
}
