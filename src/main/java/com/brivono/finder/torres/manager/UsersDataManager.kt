/*
 * Keeps one shared copy of the tracking-user list and the remote calls that change it. Each call
 * goes through TrackingApiProvider.getApi(), and its outcome becomes a ResponseData status for the
 * caller. The list-changing calls also emit a TrackInfoResponse on trackFlow, which replays the
 * newest value to late collectors. refresh() fetches the list on the IO scope and posts a delayed
 * message to the main-looper handler. It also loads a code through loadAndCacheSecureCode() when
 * none is stored, while hasExistTrackingUsers() answers from whatever trackFlow last held.
 */
package com.brivono.finder.torres.manager

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.tracking.TrackingApiProvider
import app.util2.PreferenceStore
import com.google.protobuf.nano.android.ParcelableMessageNano
import model.TrackInfoResponse
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.nano.Track

/**
 * Every caller of getInstance() shares one instance, so they all see the same trackFlow, scope and
 * handler.
 */
class UsersDataManager {


    companion object {
        fun getInstance(): UsersDataManager {
            return holder.value
        }

        /**
         * SYNCHRONIZED makes concurrent first callers of getInstance() agree on a single instance.
         */
        private val holder: Lazy<UsersDataManager> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UsersDataManager()
        }
    }

    /**
     * Holds the fetch started by the latest refresh() so the next call can cancel it; only
     * refresh() writes it.
     */
    private var trackingJob: Job? = null
    // Keeps the latest tracking users list for new collectors
    val trackFlow = MutableSharedFlow<TrackInfoResponse>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * The launches in refresh() and the withContext block in addTrackingUser run on the IO
     * dispatcher through this scope.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * Built on the main looper, so the delayed message posted in refresh() is delivered on the
     * main thread to UsersDataMessageHandler, which is given this instance.
     */
    private val handler = Handler(Looper.getMainLooper(), UsersDataMessageHandler(this))

    public suspend fun hasExistTrackingUsers(trackId: String): Boolean {
        try {
            // first() returns the replayed value at once; before anything has been emitted it
            // suspends until the first emission.
            val trackInfos = trackFlow.first()
            // A value whose data is null counts as not containing the id, and ids match only on
            // exact string equality, e.g. "ab" against "AB" gives false.
            return trackInfos.data?.any { TextUtils.equals(trackId, it.trackId) } ?: false
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Runs two calls in order: the id is checked, and only a server status of 0 leads to the
     * modify call with trackState 1. A non-zero check status is handed back with the check answer
     * and trackFlow is left unchanged, so callers may see codes beyond 0 to 2; e.g. status 3
     * returns ResponseData(3, answer).
     */
    public suspend fun addTrackingUser(
        trackId: String,
        nickName: String?,
        sex: Int
    ): UsersDataManager.ResponseData? {
        var resultData: UsersDataManager.ResponseData? = null
        withContext(scope.coroutineContext) {
            val response = TrackingApiProvider.getApi()
                    .checkTrackUser(
                            Track.CheckTrackUserRequest().apply { this.trackId = trackId }
                    )
            if (response.a()) {
                val responseData = response.b as Track.CheckTrackUserResponse?
                if (responseData != null) {
                    if (responseData.status == 0) {
                        val addResponse = TrackingApiProvider.getApi()
                                .modifyTrackingUser(
                                        Track.ModifyTrackingUserRequest().apply {
                                            this.trackId = trackId
                                            this.trackState = 1
                                            this.nickName = nickName
                                            this.sex = sex
                                        }
                                )
                        if (addResponse.a()) {
                            val addData = addResponse.b as Track.ModifyTrackingUserResponse?
                            if (addData != null) {
                                val users = addData.users
                                // Only a modify answer that arrives updates the shared list; an
                                // empty users array is published as status 1, so collectors see no
                                // data rather than an empty list.
                                trackFlow.emit(
                                        if (users == null || users.isEmpty()) {
                                            TrackInfoResponse(1, null)
                                        } else {
                                            TrackInfoResponse(0, users.toList())
                                        }
                                )
                                resultData = ResponseData(0, addData)
                            } else {
                                resultData = ResponseData(1, null)
                            }
                        } else {
                            resultData = ResponseData(2, null)
                        }
                    } else {
                        resultData = ResponseData(responseData.status, responseData)
                    }
                } else {
                    resultData = ResponseData(1, null)
                }
            } else {
                resultData = ResponseData(2, null)
            }
        }
        return resultData
    }


    /**
     * Unlike addTrackingUser, every outcome here emits on trackFlow. When response.a() is false it
     * publishes status 2 with null data and replaces the replayed list, so hasExistTrackingUsers
     * then returns false for any id.
     */
    public suspend fun removeTrackingUser(trackId: String): ResponseData {
        var response = TrackingApiProvider.getApi()
                .removeTrackingUser(Track.RemoveTrackingUserRequest().apply {
                    this.trackId = trackId
                })
        if (response.a()) {
            var responseData = response.b as Track.RemoveTrackingUserResponse?
            if (responseData == null) {
                trackFlow.emit(TrackInfoResponse(1, null))
                return ResponseData(1, null)
            }
            val users = responseData.users
            // A removal that leaves no users is reported as status 1 with no message, not as
            // status 0.
            if (users != null && users.isNotEmpty()) {
                trackFlow.emit(TrackInfoResponse(0, users.toList()))
                return ResponseData(0, responseData)
            }
            trackFlow.emit(TrackInfoResponse(1, null))
            return ResponseData(1, null)
        }
        trackFlow.emit(TrackInfoResponse(2, null))
        return ResponseData(2, null)
    }


    // status: 0 success, 1 no data, 2 request failed
    data class ResponseData(val status: Int, val message: ParcelableMessageNano?)

    public fun refresh() {
        /**
         * Cancels the fetch from the previous call before starting a new one, so refresh() has at
         * most one fetch of its own in trackingJob at a time.
         */
        trackingJob?.cancel()
        trackingJob = scope.launch {
            val response = TrackingApiProvider.getApi()
                    .getTrackingUsers(Track.GetTrackingUsersRequest())
            if (!response.a()) {
                trackFlow.emit(TrackInfoResponse(2, null))
                return@launch
            }
            val users = (response.b as Track.GetTrackingUsersResponse?)?.users
            trackFlow.emit(
                    if (users == null || users.isEmpty()) {
                        TrackInfoResponse(1, null)
                    } else {
                        TrackInfoResponse(0, users.toList())
                    }
            )
        }
        // Schedule the next periodic refresh
        handler.removeMessages(1086)
        /**
         * Removing the pending message first leaves a single one queued however often refresh() is
         * called; the delay is 5 * 60 * 1000 = 300000 ms.
         */
        handler.sendEmptyMessageDelayed(1086, 5 * 60 * 1000)

        /**
         * A null from getString is handled like a missing value; with nothing stored, the code is
         * loaded in its own launch, so the list fetch does not wait on it.
         */
        val cacheCode = PreferenceStore.getPreferences().getString("key_secure_code", "")
                ?: ""
        if (cacheCode.isEmpty()) {
            scope.launch {
                loadAndCacheSecureCode()
            }
        }
    }


    /**
     * Same status mapping and trackFlow updates as removeTrackingUser, except that the caller
     * chooses trackState, whereas addTrackingUser always sends 1.
     */
    public suspend fun modifyTrackingUser(
        trackId: String,
        nickName: String,
        sex: Int,
        trackState: Int,
    ):ResponseData {
        var response = TrackingApiProvider.getApi()
                .modifyTrackingUser(Track.ModifyTrackingUserRequest().apply {
                    this.trackId = trackId
                    this.nickName = nickName
                    this.trackState = trackState
                    this.sex = sex
                })
        if (response.a()) {
            var responseData = response.b as Track.ModifyTrackingUserResponse?
            if (responseData == null) {
                trackFlow.emit(TrackInfoResponse(1, null))
                return ResponseData(1, null)
            }
            val users = responseData.users
            if (users != null && users.isNotEmpty()) {
                trackFlow.emit(TrackInfoResponse(0, users.toList()))
                return ResponseData(0,responseData)
            }
            trackFlow.emit(TrackInfoResponse(1, null))
            return ResponseData(1,null)

        }
        trackFlow.emit(TrackInfoResponse(2, null))
        return ResponseData(2,null)
    }

    /**
     * Returns 0 whenever an answer arrives, whatever status the server put in it; the caller reads
     * that status from the message or uses checkTrackUser. It never touches trackFlow.
     */
    suspend fun checkTrackId(trackId: String): ResponseData {
        val checkTrackIdResponse = TrackingApiProvider.getApi()
                .checkTrackUser(Track.CheckTrackUserRequest().apply { this.trackId = trackId })
        if (!checkTrackIdResponse.a()) {
            return ResponseData(2, null)
        }
        val checkData = checkTrackIdResponse.b as Track.CheckTrackUserResponse?
                ?: return ResponseData(1, null)
        return ResponseData(0, checkData)
    }

    /**
     * The id check as the add-friend page reads it: as in addTrackingUser, the server's own status
     * is handed on with its answer.
     */
    suspend fun checkTrackUser(trackId: String): ResponseData {
        val result = checkTrackId(trackId)
        // When checkTrackId produced no answer, its status 1 or 2 passes through; otherwise the
        // server status replaces the 0, e.g. an answer with status 4 gives ResponseData(4,
        // answer).
        val checkData = result.message as? Track.CheckTrackUserResponse ?: return result
        return ResponseData(checkData.status, checkData)
    }

    /**
     * Writes the returned trackId under key_secure_code only when it is non-empty, so after a
     * failed or empty load refresh() tries again on its next call. An exception from the call
     * returns null and writes nothing.
     */
    suspend fun loadAndCacheSecureCode(): String? {
        var trackId: String? = null
        try {
            val ret = TrackingApiProvider.getApi().getTrackId(Track.GetTrackIdRequest())
            if (ret.a()) {
                val data = ret.b as Track.GetTrackIdResponse?
                trackId = data?.trackId
            }
        } catch (e: Exception) {
            return trackId
        }

        if (!trackId.isNullOrEmpty()) {
            PreferenceStore.getPreferences().edit()
                    .putString("key_secure_code", trackId)
                    .apply()
        }
        return trackId
    }

}
