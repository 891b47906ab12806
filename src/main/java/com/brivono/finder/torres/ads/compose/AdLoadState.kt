/*
 * Holds the outcome of one ad load as Compose snapshot state: a result, an error and a finished
 * flag, from which derived states compute loading, success, failure and empty for the AdUiState
 * properties. onSuccess and onError are synchronized and set their value before finished, so
 * readers of finished already see the value.
 */
package com.brivono.finder.torres.ads.compose

import com.zenralix.uniads.AdInstance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * 广告加载状态（便于 Compose 使用）
 */
@Stable
class AdLoadState : AdUiState {
    val result: MutableState<AdInstance?> = mutableStateOf(value = null)
    @JvmField val error: MutableState<Exception?> = mutableStateOf(value = null)
    @JvmField val finished: MutableState<Boolean> = mutableStateOf(value = false)
    val loadingState: State<Boolean> = derivedStateOf { !finished.value }
    val doneState: State<Boolean> = derivedStateOf { finished.value }
    val backState: State<Boolean> = derivedStateOf { error.value != null }
    /**
     * True only when the stored error is a BlackListException; it reads error directly rather than
     * through a derived state.
     */
    override val isIdle: Boolean get() = error.value is BlackListException
    val successState: State<Boolean> = derivedStateOf { finished.value && result.value != null }
    val failedState: State<Boolean> = derivedStateOf { finished.value && error.value != null }
    /**
     * Typed as Any, so isEmpty has to cast the value back to Boolean.
     */
    val emptyState: State<Any> = derivedStateOf<Any> { finished.value && error.value == null && result.value == null }

    fun isDone(): Boolean {
        return doneState.value
    }

    override val isEmpty: Boolean get() {
        return emptyState.value as Boolean
    }

    override val isError: Boolean get() {
        return failedState.value
    }

    @Synchronized
    fun onSuccess(instance: AdInstance) {
        // The first outcome wins: for example, an onError after onSuccess leaves result set and
        // error null.
        if (isDone()) {
            return
        }
        result.value = instance
        finished.value = true
    }

    override val isLoading: Boolean get() {
        return loadingState.value
    }

    override val isSuccess: Boolean get() {
        return successState.value
    }

    @Synchronized
    fun onError(ex: Exception) {
        if (isDone()) {
            return
        }
        error.value = ex
        finished.value = true
    }

    override val value: AdInstance? get() {
        return result.value
    }
}
