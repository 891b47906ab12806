/*
 * Declares the two Retrofit suspend POST calls of the push-messaging code: one sends the push
 * token, the other sends the token, analytics instance ID and time-zone offset as client info.
 */
package com.brivono.finder.torres.fcm

import com.zenralix.fcm.nano.FcmProto
import com.zenralix.matrix.api.ApiResponse
import com.zenralix.matrix.nano.MatrixProto
import fcm.nano.Fcm
import retrofit2.http.Body
import retrofit2.http.POST

interface FcmApi {

    @POST("tool-api/update-client-info")
    suspend fun updateClientInfo(@Body request: Fcm.UpdateClientInfoRequest): ApiResponse<MatrixProto.HttpProtoResponse>

    @POST("tool-api/fcm/fcm-token")
    suspend fun fetchFcmToken(@Body request: FcmProto.FcmTokenRequest): ApiResponse<FcmProto.FcmTokenResponse>
}
