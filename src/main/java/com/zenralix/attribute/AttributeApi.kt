package com.zenralix.attribute

import com.zenralix.attribute.nano.AttributeProto
import com.zenralix.matrix.api.ApiResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AttributeApi {
    /**
     * Request and response bodies are protobuf, and the response comes wrapped in ApiResponse.
     */
    @Headers("Accept: application/x-protobuf")
    @POST("/tool-api/attribute")
    suspend fun fetchAttribute(@Body request: AttributeProto.AttributeRequest): ApiResponse<AttributeProto.AttributeResponse>
}
