package com.brivono.finder.torres.api.news

import com.zenralix.matrix.api.ApiResponse
import com.zenralix.news.nano.NewsProto.NewsReportRequest
import com.zenralix.news.nano.NewsProto.NewsReportResponse
import com.zenralix.news.nano.NewsProto.NewsRequest
import com.zenralix.news.nano.NewsProto.NewsResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service. Both calls POST the request message as the body and wrap the reply in
 * ApiResponse.
 */
interface NewsApi {

    @POST("/tool-api/news/get_news_v3")
    suspend fun getNews(@Body request: NewsRequest): ApiResponse<NewsResponse>

    @POST("/tool-api/news/report")
    suspend fun reportNews(@Body request: NewsReportRequest): ApiResponse<NewsReportResponse>
}
