/*
 * Picks the city the subway map opens with. It asks the shared SubwayDataManger for the city list
 * and passes the flagged default city, or else the first one, to viewModel.loadCity.
 */
package com.brivono.finder.torres.subway

import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.App
import com.brivono.finder.torres.ui.state.UiState
import subway.nano.SubwayProto

internal class LoadDataAction(private val viewModel: SubwayMapViewModel) {
    suspend operator fun invoke() {
        val dataManager = SubwayDataManger.instance.value
        val cityList: List<SubwayProto.City>? = dataManager.getCityList()
        // A null or empty list sets SERVER_ERROR when SystemInfo.a returns true and NO_NETWORK
        // otherwise.
        if (cityList.isNullOrEmpty()) {
            val isNetConnected = SystemInfo.a(App.appKey)
            val uiState = viewModel.uiState
            if (isNetConnected) {
                uiState.value = UiState.SERVER_ERROR
                return
            } else {
                uiState.value = UiState.NO_NETWORK
                return
            }
        }
        val defaultCity = cityList.firstOrNull { it.isDefault }
        if (defaultCity == null) {
            viewModel.loadCity(cityList.first())
            return
        }
        viewModel.loadCity(defaultCity)
    }
}
