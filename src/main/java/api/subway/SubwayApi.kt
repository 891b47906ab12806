/*
 * Declares the subway HTTP endpoints as Retrofit suspend functions, so each call must be made from
 * a coroutine and returns after the server replies.
 */
package api.subway

import com.zenralix.matrix.api.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import subway.nano.SubwayProto.LocationRequest
import subway.nano.SubwayProto.LocationResponse
import subway.nano.SubwayProto.SearchSubwayCityRequest
import subway.nano.SubwayProto.SearchSubwayCityResponse
import subway.nano.SubwayProto.SubwayCityRequest
import subway.nano.SubwayProto.SubwayCityResponse

/**
 * Every call is a POST with a protobuf request body, and each response is wrapped in ApiResponse.
 */
interface SubwayApi {

    /**
     * Sends a LocationRequest to the ip_location endpoint and returns a LocationResponse.
     */
    @POST("/tool-api/subway/ip_location")
    suspend fun fetchIpLocation(@Body request: LocationRequest): ApiResponse<LocationResponse>

    /**
     * Fetches subway city data for the given SubwayCityRequest.
     */
    @POST("/tool-api/subway/city")
    suspend fun fetchSubwayCity(@Body request: SubwayCityRequest): ApiResponse<SubwayCityResponse>

    /**
     * Searches subway cities; the path is the city path with /search added.
     */
    @POST("/tool-api/subway/city/search")
    suspend fun searchSubwayCity(@Body request: SearchSubwayCityRequest): ApiResponse<SearchSubwayCityResponse>

}
