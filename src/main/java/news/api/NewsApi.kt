/*
 * Declares the Retrofit endpoints for news feeds, media sources, search, article detail, related
 * items and channels. Because each method suspends, Retrofit runs the request asynchronously and
 * resumes the calling coroutine with the decoded result.
 */
package news.api

import com.zenralix.localnews.nano.LocalNewsProto.ChannelNewsRequest
import com.zenralix.localnews.nano.LocalNewsProto.ChannelRequest
import com.zenralix.localnews.nano.LocalNewsProto.ChannelResponse
import com.zenralix.localnews.nano.LocalNewsProto.ForyouNewsRequest
import com.zenralix.localnews.nano.LocalNewsProto.HotNewsRequest
import com.zenralix.localnews.nano.LocalNewsProto.LatestNewsRequest
import com.zenralix.localnews.nano.LocalNewsProto.LocalNewsRequest
import com.zenralix.localnews.nano.LocalNewsProto.LocalNewsResponse
import com.zenralix.localnews.nano.LocalNewsProto.MediaNewsRequest
import com.zenralix.localnews.nano.LocalNewsProto.MediaRequest
import com.zenralix.localnews.nano.LocalNewsProto.MediaResponse
import com.zenralix.localnews.nano.LocalNewsProto.NewsDetailRequest
import com.zenralix.localnews.nano.LocalNewsProto.NewsDetailResponse
import com.zenralix.localnews.nano.LocalNewsProto.RelatedNewsRequest
import com.zenralix.localnews.nano.LocalNewsProto.RollingNewsRequest
import com.zenralix.localnews.nano.LocalNewsProto.SearchNewsRequest
import com.zenralix.localnews.nano.LocalNewsProto.TopMediaListNewsRequest
import com.zenralix.localnews.nano.LocalNewsProto.TopMediaListNewsResponse
import com.zenralix.matrix.api.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every call is a suspending POST with a proto request body, and each response arrives wrapped in
 * ApiResponse. Most feed endpoints share LocalNewsResponse; medias, top-medias-news,
 * news_detail and channels have their own types. Paths mix hyphens and underscores, so each must
 * match the server's spelling exactly.
 */
interface NewsApi {
    @POST("tool-api/news/medias")
    suspend fun medias(@Body request: MediaRequest): ApiResponse<MediaResponse>

    /**
     * Takes a TopMediaListNewsRequest, while mediaNews takes a MediaNewsRequest. Each body type
     * must match its path.
     */
    @POST("tool-api/news/top-medias-news")
    suspend fun topMediaNews(@Body request: TopMediaListNewsRequest): ApiResponse<TopMediaListNewsResponse>

    @POST("tool-api/news/medias-news")
    suspend fun mediaNews(@Body request: MediaNewsRequest): ApiResponse<LocalNewsResponse>


    @POST("tool-api/news/hot_news")
    suspend fun hotNews(@Body request: HotNewsRequest): ApiResponse<LocalNewsResponse>

    @POST("tool-api/news/latest_news")
    suspend fun latestNews(@Body request: LatestNewsRequest): ApiResponse<LocalNewsResponse>

    @POST("tool-api/news/local_news")
    suspend fun localNews(@Body request: LocalNewsRequest): ApiResponse<LocalNewsResponse>

    @POST("tool-api/news/rolling_news")
    suspend fun rollingNews(@Body request: RollingNewsRequest): ApiResponse<LocalNewsResponse>


    /**
     * Search results come back in the same LocalNewsResponse shape as the feeds, so callers can
     * handle them with the same code.
     */
    @POST("tool-api/news/search")
    suspend fun searchNews(@Body request: SearchNewsRequest): ApiResponse<LocalNewsResponse>

    @POST("tool-api/news/news_detail")
    suspend fun newsDetail(@Body request: NewsDetailRequest): ApiResponse<NewsDetailResponse>

    @POST("tool-api/news/related_news")
    suspend fun relatedNews(@Body request: RelatedNewsRequest): ApiResponse<LocalNewsResponse>

    /**
     * Returns the channel list. Fetching a single channel's articles goes through channelNews with
     * a ChannelNewsRequest instead.
     */
    @POST("tool-api/news/channels")
    suspend fun channels(@Body request: ChannelRequest): ApiResponse<ChannelResponse>

    @POST("tool-api/news/channel-news")
    suspend fun channelNews(@Body request: ChannelNewsRequest): ApiResponse<LocalNewsResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL. The other paths here are resolved relative to the base URL.
     */
    @POST("/tool-api/news/recommend")
    suspend fun recommendNews(@Body request: ForyouNewsRequest): ApiResponse<LocalNewsResponse>

}
