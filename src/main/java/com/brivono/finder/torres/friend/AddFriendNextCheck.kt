/*
 * Checks a tracking code with the server and turns the reply into events on AddFriendViewModel. A
 * null body or any nonzero status ends in a ServerError event. Status 0 emits CheckTrackIdSuccess
 * only when the reply says the user exists.
 */
package com.brivono.finder.torres.friend

import com.brivono.finder.torres.R
import com.brivono.finder.torres.manager.UsersDataManager
import tracking.nano.Track.CheckTrackUserResponse

/**
 * 校验追踪用户是否存在并推进流程
 */
internal suspend fun checkTrackUserExists(
    code: String,
    viewModel: AddFriendViewModel
) {
    val dataManager = UsersDataManager.getInstance()
    val body = dataManager.checkTrackUser(code)
    // Loading is cleared before any branching, so every outcome, including a null body, stops the
    // loading state.
    viewModel.loading.value = false
    if (body == null) {
        viewModel.showToast(userMessageRes = R.string.err_common_http)
        viewModel.emit(AddFriendViewModel.UiEvent.ServerError())
        return
    }
    when (body.status) {
        0 -> {
            // A message of another type casts to null and falls to the toast branch, the same as
            // isExist being false.
            val response = body.message as? CheckTrackUserResponse
            if (response?.isExist == true) {
                viewModel.emit(AddFriendViewModel.UiEvent.CheckTrackIdSuccess(code))
            } else {
                viewModel.showToast(userMessageRes = R.string.err_common_http)
            }
            // 状态为 0 时不发送 Dismiss
            return
        }
        3 -> {
            // Only status 3 emits a ToastAction event; the other failure statuses call showToast
            // directly.
            viewModel.emit(AddFriendViewModel.UiEvent.ToastAction(R.string.track_add_parameter_error))
        }
        4 -> {
            viewModel.showToast(userMessageRes = R.string.err_common_http)
        }
        else -> {
            viewModel.showToast(userMessageRes = R.string.err_common_http)
        }
    }
    viewModel.emit(AddFriendViewModel.UiEvent.ServerError())
}
