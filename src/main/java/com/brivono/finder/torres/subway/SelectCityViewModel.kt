/*
 * Holds the select-city screen state: the UI status, the loaded cities, the keyword and search
 * results, plus the job of the current search.
 */
package com.brivono.finder.torres.subway

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivono.finder.torres.ui.state.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import subway.nano.SubwayProto.City

class SelectCityViewModel : ViewModel() {
    @JvmField
    val uiState = mutableStateOf<UiState>(UiState.LOADING)

    /**
     * Same object as uiState, not a copy.
     */
    val state: MutableState<UiState> = uiState

    val cities = MutableLiveData<List<City>>()
    val keyword = MutableLiveData<String>()

    /// 候选城市列表
    val searchResults = MutableLiveData<List<City>>()

    /**
     * Held so the next call can cancel it.
     */
    var searchJob: Job? = null

    fun searchCity(keyword: String) {
        // Cancelling first means only the newest keyword's search keeps running. An empty keyword
        // just stops the previous search.
        this.searchJob?.cancel()
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        this.searchJob = viewModelScope.launch(Dispatchers.IO) {
            // Resolves to the top-level two-argument searchCity, not this member.
            searchCity(keyword, viewModel = this@SelectCityViewModel)
        }
    }
}
