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
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchBinding
import com.brivono.finder.torres.alert.ClickHandler
import com.brivono.finder.torres.alert.repository.ResultHandler
import com.brivono.finder.torres.dialog.MultiClickListener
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
            // Keyed on viewModel, so the retry lambda keeps one identity across recompositions.
            // Retrying reruns the whole load.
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
        // Loading may start before the list is wired up. Results come back through postValue,
        // which delivers on the main thread after onCreate returns.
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
        viewModel.loadData()
    }

    override fun onDestroy() {
        EventTracker.clearKey(null, "event_metro_lines_page_close")
        super.onDestroy()
    }

}
