/*
 * Adds a tracking user through the remote API and reloads the tracked-user list, publishing each
 * outcome to trackFlow as a TrackInfoResponse code: 0 with users, 1 for a missing body or empty
 * list, 2 when a() is false. addTrackingUser also returns a TrackResult to its caller. After a
 * successful add, it launches requestTrackingUsersData on the lazily created scope and posts
 * message 1086 on the handler. The handler's messages and job are shared: an empty list clears
 * every handler message and cancels job.
 */
package com.brivono.finder.torres.manager

import android.os.Handler
import app.tracking.TrackingApiProvider
import model.TrackInfoResponse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import tracking.nano.Track

class DataManager(
    private val trackFlow: MutableSharedFlow<TrackInfoResponse>,
    val scope: Lazy<CoroutineScope>,
    val handler: Handler
) {

    /**
     * Latest reload launched by addTrackingUser; it is cancelled before a new one starts and when
     * the list comes back empty.
     */
    var job: Job? = null

    data class TrackResult(val code: Int, val data: Track.AddTrackingUserResponse?)

    /**
     * Returned codes: 3 for an already tracked id, 1 for a missing body or empty list, 2 when a()
     * is false, 4 when data.state is 1, and 0 otherwise; null if an exception is caught before any
     * result is set.
     */
    suspend fun addTrackingUser(trackId: String, nickName: String, gender: Int): TrackResult? {
        var result: TrackResult? = null
        coroutineScope {
            // Code 3 makes no API call and emits nothing to trackFlow.
            if (UsersDataManager.getInstance().hasExistTrackingUsers(trackId)) {
                result = TrackResult(3, null)
                return@coroutineScope
            }
            try {
                val response = TrackingApiProvider.getApi().addTrackingUser(
                    Track.AddTrackingUserRequest().apply {
                        this.trackId = trackId
                        this.trackState = 1
                        this.nickName = nickName
                        this.sex = gender
                    })
                if (response.a()) {
                    val data = response.b ?: run {
                        result = TrackResult(1, null)
                        trackFlow.emit(TrackInfoResponse(1, null))
                        return@coroutineScope
                    }
                    val users = data.users
                    if (users != null && users.isNotEmpty()) {
                        trackFlow.emit(TrackInfoResponse(0, users.toList()))
                    } else {
                        result = TrackResult(1, null)
                        trackFlow.emit(TrackInfoResponse(1, null))
                        return@coroutineScope
                    }
                    // The users were emitted with code 0 above, so subscribers see them even when
                    // the result is 4.
                    result = if (data.state == 1) {
                        TrackResult(4, response.b)
                    } else {
                        TrackResult(0, response.b)
                    }
                    // When 1086 is already pending, a second add launches no extra reload and does
                    // not restart the delay.
                    if (!handler.hasMessages(1086)) {
                        job?.cancel()
                        job = scope.value.launch {
                            requestTrackingUsersData()
                        }
                        handler.removeMessages(1086)
                        // TimeUnit turns five minutes into 300000 ms.
                        handler.sendEmptyMessageDelayed(
                            1086,
                            TimeUnit.MINUTES.toMillis(5)
                        )
                    }
                } else {
                    result = TrackResult(2, null)
                    trackFlow.emit(TrackInfoResponse(2, null))
                }
            } catch (e: Exception) {
                // failures keep whatever result was set so far
            }
        }
        return result
    }

    /**
     * Exceptions from getTrackingUsers are not caught here and reach the caller or the launching
     * coroutine.
     */
    suspend fun requestTrackingUsersData() {
        val response = TrackingApiProvider.getApi().getTrackingUsers(
            Track.GetTrackingUsersRequest()
        )
        if (response.a()) {
            // return works with emit because both return Unit.
            val data = response.b ?: return trackFlow.emit(TrackInfoResponse(1, null))
            val users = data.users
            if (users != null && users.isNotEmpty()) {
                trackFlow.emit(TrackInfoResponse(0, users.toList()))
            } else {
                trackFlow.emit(TrackInfoResponse(1, null))
                // no tracked users left: stop the periodic refresh
                handler.removeCallbacksAndMessages(null)
                job?.cancel()
            }
        } else {
            trackFlow.emit(TrackInfoResponse(2, null))
        }
    }

    private fun loadSecureCodeIfNeed() {
        /**
         * 加载或缓存安全码
         */
        scope.value.launch {
            UsersDataManager.getInstance().loadAndCacheSecureCode()
        }
    }
}
