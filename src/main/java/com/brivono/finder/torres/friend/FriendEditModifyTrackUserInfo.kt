/*
 * Sends the edited name and gender of an existing tracked user, with 0 as the last argument, and
 * emits Reset on status 0.
 */
package com.brivono.finder.torres.friend

import com.brivono.finder.torres.manager.UsersDataManager

/**
 * 更新追踪用户信息（修改模式）
 *
 * - 仅在返回状态为 0 时发送 Reset；
 * - 无论成功还是异常都会关闭 loading。
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun modifyTrackUserInfo(
    trackId: String,
    name: String,
    gender: Int,
    viewModel: FriendEditViewModel
) {
    try {
        val dataManager = UsersDataManager.getInstance()
        val body = dataManager.modifyTrackingUser(trackId, name, gender, 0)
        // Nonzero statuses emit nothing, so the screen only sees loading turn off.
        if (body.status == 0) {
            viewModel.emit(FriendEditViewModel.UiEvent.Reset)
        }
    } catch (_: Exception) {
        // 异常时仅关闭 loading
    } finally {
        viewModel.loading.value = false
    }
}
