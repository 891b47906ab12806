package com.brivono.finder.torres.subway

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivono.finder.torres.ui.state.UiState
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import subway.nano.SubwayProto
import subway.nano.SubwayProto.City

class SelectCityViewModel : ViewModel() {
    @JvmField
    val uiState = mutableStateOf<UiState>(UiState.LOADING)

    /**
     * Same state object as uiState, exposed as MutableState.
     */
    val state: MutableState<UiState> = uiState

    val cities = MutableLiveData<List<City>>()
    val keyword = MutableLiveData<String>()

    /// 候选城市列表
    val searchResults = MutableLiveData<List<City>>()

    var searchJob: Job? = null

    /**
     * Each call cancels the previous search, so only the latest keyword's results arrive. An empty
     * keyword just cancels.
     */
    fun searchCity(keyword: String) {
        this.searchJob?.cancel()
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        this.searchJob = viewModelScope.launch(Dispatchers.IO) {
            // Resolves to the top-level two-argument searchCity, not this member.
            searchCity(keyword, viewModel = this@SelectCityViewModel)
        }
    }

    fun loadData() {
        // LOADING is set before the coroutine launches, so the state view switches right away.
        uiState.value = UiState.LOADING
        viewModelScope.launch(Dispatchers.IO) {
            val cityList = SubwayDataManger.instance.value.getCityList()
            // A null list and an empty list both count as failure. On success, the first city's
            // country seeds the keyword.
            if (!cityList.isNullOrEmpty()) {
                val defaultCity = cityList.first()
                keyword.postValue(defaultCity.country)
                // The cities are copied into a fresh ArrayList, so observers never hold the
                // manager's own list.
                val list = java.util.ArrayList<SubwayProto.City>()
                list.addAll(cityList)
                cities.postValue(list)
                uiState.value = UiState.SUCCESS
            } else {
                // SystemInfo.a picks which failure the view shows: true gives SERVER_ERROR, false
                // gives NO_NETWORK.
                if (SystemInfo.a(App.AppHelper.getInstance())) {
                    uiState.value = UiState.SERVER_ERROR
                } else {
                    uiState.value = UiState.NO_NETWORK
                }
            }
        }
    }
}
