/*
 * Launches a view-model-scoped coroutine that fetches the secure code. It sets SUCCESS and stores
 * the code in inputText, or sets SERVER_ERROR when the code is null or empty.
 */
package com.brivono.finder.torres.share

import androidx.lifecycle.viewModelScope
import com.brivono.finder.torres.manager.UsersDataManager
import com.brivono.finder.torres.ui.state.UiState
import kotlinx.coroutines.launch

internal fun QrViewModel.loadSecureCodeAndUpdateUiState() {
    viewModelScope.launch {
        val secureCode = UsersDataManager.getInstance().loadAndCacheSecureCode()
        if (secureCode.isNullOrEmpty().not()) {
            uiState.value = UiState.SUCCESS
            inputText.value = secureCode ?: ""
        } else {
            uiState.value = UiState.SERVER_ERROR
        }
    }
}
