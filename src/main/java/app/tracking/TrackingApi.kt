/*
 * Declares the tracking service's endpoints as Retrofit suspend functions. Each one posts a single
 * request message as the body and returns an ApiResponse wrapping the matching response type.
 * TrackingApiProvider builds the implementation, and callers must invoke these from a coroutine.
 */
package app.tracking

import com.zenralix.matrix.api.ApiResponse

import retrofit2.http.Body
import retrofit2.http.POST

import tracking.nano.Track.AddTrackingUserRequest
import tracking.nano.Track.AddTrackingUserResponse
import tracking.nano.Track.CheckTrackUserRequest
import tracking.nano.Track.CheckTrackUserResponse
import tracking.nano.Track.GetTrackIdRequest
import tracking.nano.Track.GetTrackIdResponse
import tracking.nano.Track.GetTrackingUsersRequest
import tracking.nano.Track.GetTrackingUsersResponse
import tracking.nano.Track.GetUserTrackRequest
import tracking.nano.Track.GetUserTrackResponse
import tracking.nano.Track.ModifyTrackingUserRequest
import tracking.nano.Track.ModifyTrackingUserResponse
import tracking.nano.Track.RemoveTrackingUserRequest
import tracking.nano.Track.RemoveTrackingUserResponse
import tracking.nano.Track.ReportLocationRequest
import tracking.nano.Track.ReportLocationResponse

/**
 * Track Api service
 */
interface TrackingApi {
    /**
     * Each path here starts with a slash, so Retrofit resolves it from the host of the base URL
     * and drops any path part that the base URL has.
     */
    @POST("/tool-api/ptrack/add_tracking_user")
    suspend fun addTrackingUser(@Body request: AddTrackingUserRequest): ApiResponse<AddTrackingUserResponse>

    /**
     * Request and response types pair by name with the path, so keep the three in step when adding
     * or renaming an endpoint.
     */
    @POST("/tool-api/ptrack/modify_tracking_user")
    suspend fun modifyTrackingUser(@Body request: ModifyTrackingUserRequest): ApiResponse<ModifyTrackingUserResponse>

    @POST("/tool-api/ptrack/get_track_id")
    suspend fun getTrackId(@Body request: GetTrackIdRequest): ApiResponse<GetTrackIdResponse>

    @POST("/tool-api/ptrack/check_track_user")
    suspend fun checkTrackUser(@Body request: CheckTrackUserRequest): ApiResponse<CheckTrackUserResponse>

    @POST("/tool-api/ptrack/get_tracking_users")
    suspend fun getTrackingUsers(@Body request: GetTrackingUsersRequest): ApiResponse<GetTrackingUsersResponse>

    @POST("/tool-api/ptrack/remove_tracking_user")
    suspend fun removeTrackingUser(@Body request: RemoveTrackingUserRequest): ApiResponse<RemoveTrackingUserResponse>

    @POST("/tool-api/ptrack/report_location")
    suspend fun reportLocation(@Body request: ReportLocationRequest): ApiResponse<ReportLocationResponse>

    @POST("/tool-api/ptrack/get_user_track")
    suspend fun getUserTrack(@Body request: GetUserTrackRequest): ApiResponse<GetUserTrackResponse>
}
