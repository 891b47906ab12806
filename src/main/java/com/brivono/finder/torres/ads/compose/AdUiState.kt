/*
 * A Compose state contract that exposes an ad instance as its value, plus flags for idle, loading,
 * success, error and empty.
 */
package com.brivono.finder.torres.ads.compose

import com.zenralix.uniads.AdInstance
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State

@Stable
interface AdUiState : State<AdInstance?> {
    val isIdle: Boolean

    val isLoading: Boolean

    val isSuccess: Boolean

    val isError: Boolean

    val isEmpty: Boolean

    override val value: AdInstance?
}
