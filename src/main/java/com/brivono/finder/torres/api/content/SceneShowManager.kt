/*
 * Retrofit service with one suspending POST to /tool-api/get-contents that sends a
 * NotificationRequest as the body and yields an ApiResponse of NotificationResponse.
 */
package com.brivono.finder.torres.api.content

import com.zenralix.matrix.api.ApiResponse
import com.zenralix.notification.nano.RecallProto.NotificationRequest
import com.zenralix.notification.nano.RecallProto.NotificationResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SceneShowManager {
    @POST("/tool-api/get-contents")
    suspend fun getContents(
        @Body requestBody: NotificationRequest
    ): ApiResponse<NotificationResponse>
}
