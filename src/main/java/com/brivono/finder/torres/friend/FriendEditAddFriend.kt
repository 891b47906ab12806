/*
 * Submits a new tracked friend and reports the result to FriendEditViewModel. On status 0 with a
 * ModifyTrackingUserResponse, the first returned user is emitted as AddFriendSuccess. That happens
 * at once when the ad placement is not allowed, or through a splash ad given DismissDialogAction
 * wrapping the same callback. Every other reply emits an error message and then ServerError(0).
 */
package com.brivono.finder.torres.friend

import android.app.Activity
import app.ads2.AdLoader2
import app.ads2.AdManager
import com.brivono.finder.torres.R
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.manager.UsersDataManager
import java.lang.ref.WeakReference
import tracking.nano.Track.ModifyTrackingUserResponse

/**
 * 发起添加好友请求
 *
 * @param actWeak Activity 弱引用（广告展示需要）
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun addFriendRequest(
    trackId: String,
    name: String,
    gender: Int,
    viewModel: FriendEditViewModel,
    actWeak: WeakReference<Activity>
) {
    val dataManager = UsersDataManager.getInstance()
    val body = dataManager.addTrackingUser(trackId, name, gender)
    viewModel.loading.value = false
    if (body == null) {
        viewModel.emit(FriendEditViewModel.UiEvent.ErrorMessage(R.string.track_add_err_common_http))
        viewModel.emit(FriendEditViewModel.UiEvent.ServerError(0))
        return
    }
    if (body.status == 0 && body.message is ModifyTrackingUserResponse) {
        // 通知添加成功的第一个用户
        val adCallback: () -> Unit = {
            val users = (body.message as ModifyTrackingUserResponse).users
            viewModel.emit(FriendEditViewModel.UiEvent.AddFriendSuccess(users.first()))
        }
        // If the Activity is gone or SystemInfo.i returns false, the function returns without
        // emitting any success or error event.
        val ac = actWeak.get() ?: return
        if (!SystemInfo.i(ac)) return

        // Check if ad is allowed
        if (!AdLoader2.isAdAllowed("main_add_new_friend_save_page_standalone")) {
            adCallback.invoke()
            return
        }

        // Mark submitting before showing the ad
        viewModel.submitting.value = true
        AdManager.getInstance().showSplashAd(
            ac,
            "main_add_new_friend_save_page_standalone",
            null,
            DismissDialogAction(viewModel, actWeak, adCallback) as () -> Unit
        )
        return
    }
    // This is reached for a nonzero status, or for status 0 without a ModifyTrackingUserResponse.
    when (body.status) {
        3 -> viewModel.emit(FriendEditViewModel.UiEvent.ErrorMessage(R.string.track_add_parameter_error))
        4 -> viewModel.emit(FriendEditViewModel.UiEvent.ErrorMessage(R.string.track_add_err_common_http))
        else -> viewModel.emit(FriendEditViewModel.UiEvent.ErrorMessage(R.string.track_add_err_common_http))
    }
    // ServerError(0) follows every error message, the same as on the null-body path.
    viewModel.emit(FriendEditViewModel.UiEvent.ServerError(0))
}
