/*
 * Fetches the notification block by posting a freshly constructed NotificationRequest through the
 * shared SceneShowManager.
 */
package com.brivono.finder.torres.api.content

import com.zenralix.matrix.api.ApiResponse
import com.zenralix.notification.nano.RecallProto.NotificationRequest
import com.zenralix.notification.nano.RecallProto.NotificationResponse
import kotlinx.coroutines.coroutineScope

object NotificationRepo {
    suspend fun getNotificationBlock(): ApiResponse<NotificationResponse> = coroutineScope {
        val requestBody = NotificationRequest()
        // The first call here builds the client; the ApiResponse passes through unchanged.
        NewsResult.api.value.getContents(requestBody)
    }
}
