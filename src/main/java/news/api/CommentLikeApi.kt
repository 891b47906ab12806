/*
 * A Retrofit interface with one suspending POST. It sends an HTTPLikeRequest body and gets back an
 * HTTPLikeResponse wrapped in ApiResponse.
 */
package news.api

import com.zenralix.localnews.nano.LocalNewsProto.HTTPLikeRequest
import com.zenralix.localnews.nano.LocalNewsProto.HTTPLikeResponse
import com.zenralix.matrix.api.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

//评论赞retrofit  apiservice
interface CommentLikeApi {
    @POST("tool-api/news_comment/like")
    suspend fun likeComment(@Body request: HTTPLikeRequest): ApiResponse<HTTPLikeResponse>
}
