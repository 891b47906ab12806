/*
 * Declares the two POST endpoints, each taking a protobuf-nano request as its body and returning a
 * nullable ApiResponse that WeatherRepo checks for success.
 */
package com.brivono.finder.torres.api.weather

import com.zenralix.matrix.api.ApiResponse
import nano.Weather.GoogleQueryCityRequest
import nano.Weather.GoogleQueryCityResponse
import nano.Weather.Request
import nano.Weather.WeatherResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface WeatherApi {

    @POST("hw_weather/google_query_city")
    suspend fun queryCity(@Body request: GoogleQueryCityRequest): ApiResponse<GoogleQueryCityResponse>?

    @POST("hw_weather/get_weather")
    suspend fun getWeather(@Body request: Request): ApiResponse<WeatherResponse>?
}
