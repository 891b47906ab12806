package com.brivono.finder.torres.subway

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadFailureListener
import app.download.DownloadRegistry
import app.download.DownloadSuccessListener
import app.download.DownloadTask
import com.brivono.finder.torres.App
import com.brivono.finder.torres.alert.repository.ResultHandler
import com.brivono.finder.torres.ui.state.UiState
import entity.SubwayInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subway.nano.SubwayProto.City

class SubwayMapViewModel : ViewModel() {
    @JvmField
    val uiState = mutableStateOf<UiState>(UiState.LOADING)

    /**
     * Same state object as uiState.
     */
    val state: MutableState<UiState> = uiState

    val mapImage = MutableLiveData<Drawable>()
    val cityName = MutableLiveData<String>()

    /**
     * Stations of the current map, filled by AnalysisFileCallback from points.json.
     */
    val tasks = ArrayList<SubwayInfo>()

    fun loadData() {
        uiState.value = UiState.LOADING
        viewModelScope.launch(Dispatchers.IO) {
            LoadDataAction(this@SubwayMapViewModel)()
        }
    }

    /**
     * Shows the city's name, then downloads its map archive and unpacks it into a folder per city
     * and resource version. A URL already downloading is not queued again.
     */
    fun loadCity(city: City) {
        cityName.postValue(city.name)
        val url = city.subwayMapResource
        if (DownloadRegistry.pendingUrls.containsKey(url)) {
            return
        }
        DownloadRegistry.pendingUrls[url] = true
        val directory = File(App.appKey.filesDir, "subway/${city.name}_${city.resourceVersion}")
        DownloadRegistry.executor.executor.execute(
            DownloadTask(
                url,
                DownloadSuccessListener(url, AnalysisFileCallback(directory, this)),
                DownloadFailureListener(url, ResultHandler(this, 5))
            )
        )
    }
}
