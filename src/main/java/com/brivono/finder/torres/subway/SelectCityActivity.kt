/*
 * Shows a city search screen built from SearchBinding, with a list adapter and a Compose overlay
 * for load state. onCreate registers LiveData observers and starts loadCityData, then attaches the
 * list, click handlers and text watcher. loadCityData fetches cities on the IO dispatcher and
 * posts the first city's country as keyword, plus a copy of the list. The overlay's retry calls
 * loadCityData again.
 */
package com.brivono.finder.torres.subway

import app.subway.CityAdapter
import app.analytics.EventTracker
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchBinding
import com.zenralix.matrix.SystemInfo
import com.brivono.finder.torres.App
import com.brivono.finder.torres.alert.ClickHandler
import com.brivono.finder.torres.alert.repository.ResultHandler
import com.brivono.finder.torres.dialog.MultiClickListener
import com.brivono.finder.torres.ui.state.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subway.nano.SubwayProto
import ui.state.UIStateView

class SelectCityActivity : AppCompatActivity() {
    val viewModel by viewModels<SelectCityViewModel>()

    val binding by lazy {
        SearchBinding.inflate(layoutInflater)
    }
    val adapter by lazy { CityAdapter() }

    @Preview
    @Composable
    fun composeContent(viewModel: SelectCityViewModel) {
        Box(modifier = Modifier.fillMaxSize()) {
            val uiState = remember { viewModel.state }
            // Remembering the function reference per view model keeps the same retry lambda across
            // recompositions.
            val retryAction = remember(viewModel) { ::loadCityData }
            UIStateView(Modifier, uiState = uiState.value, retryClick = retryAction)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.keyword.observe(this, ResultHandler(this, 4))
        viewModel.cities.observe(this, CityListObserver(this))
        viewModel.searchResults.observe(this) { searchResults ->
            adapter.setNewInstance(searchResults?.toMutableList())
        }
        loadCityData()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.composeView.setContent { composeContent(viewModel) }

        binding.iconA.setOnClickListener { finish() }
        binding.iconB.setOnClickListener(MultiClickListener(this, 2))
        binding.editText.addTextChangedListener(SelectCityTextWatcher(this))
        adapter.setOnItemClickListener(SearchHotCityCallback(this))
    }

    private fun loadCityData() {
        viewModel.uiState.value = UiState.LOADING
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // postValue is used below because this block runs off the main thread, where
            // LiveData's setValue is not allowed.
            val cityList = SubwayDataManger.instance.value.getCityList()
            // A null or empty list counts as a failure; SystemInfo.a for the app picks
            // SERVER_ERROR when true and NO_NETWORK when false.
            if (!cityList.isNullOrEmpty()) {
                val defaultCity = cityList.first()
                viewModel.keyword.postValue(defaultCity.country)
                // Posting a new ArrayList gives observers a list separate from the one the data
                // manager returned.
                val list = java.util.ArrayList<SubwayProto.City>()
                list.addAll(cityList)
                viewModel.cities.postValue(list)
                viewModel.uiState.value = UiState.SUCCESS
            } else {
                if (SystemInfo.a(App.AppHelper.getInstance())) {
                    viewModel.uiState.value = UiState.SERVER_ERROR
                } else {
                    viewModel.uiState.value = UiState.NO_NETWORK
                }
            }
        }
    }

    override fun onDestroy() {
        // The close event key is cleared before the superclass teardown runs.
        EventTracker.clearKey(null, "event_metro_lines_page_close")
        super.onDestroy()
    }

}
