/*
 * Holds the Compose state for a country picker: on creation it loads the full English country list
 * into countries off the main thread. Each query change cancels the running search, then either
 * resets to idle or filters the repository list on the IO dispatcher and publishes matches in
 * searchState and searchResults. Selections go out through countrySelections.
 */
package com.brivono.finder.torres.country.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.places.Country
import com.brivono.finder.torres.country.CountryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectCountryCodeViewModel : ViewModel() {
    /**
     * SEARCH_IDE is the state for an empty query, SEARCH_RESULT for one or more matches and
     * SEARCH_EMPTY for no match.
     */
    enum class SearchState {
        SEARCH_IDE, SEARCH_RESULT, SEARCH_EMPTY
    }

    val searchQuery = mutableStateOf("")
    val searchState = mutableStateOf(SearchState.SEARCH_IDE)
    val countries = mutableStateListOf<Country>()
    val searchResults = mutableStateListOf<Country>()
    /**
     * With no replay or buffer, an emit waits for active collectors and is dropped if none are
     * collecting.
     */
    val countrySelections = MutableSharedFlow<Country>()
    private var searchJob: Job? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            countries.addAll(CountryRepository.getLibraryMasterCountriesEnglish())
        }
    }

    fun onQueryChange(countryName: String) {
        searchQuery.value = countryName
        // A new query cancels a previous search that is still running
        searchJob?.cancel()
        // An empty query starts no search, so the results list and state reset at once.
        if (countryName.isEmpty()) {
            searchState.value = SearchState.SEARCH_IDE
            searchResults.clear()
            return
        }
        // Matching is on any part of the name, ignoring case: "fra" finds "France".
        searchJob = viewModelScope.launch {
            val searchResult = withContext(Dispatchers.IO) {
                CountryRepository.getLibraryMasterCountriesEnglish()
                    .filter { it.name.contains(countryName, ignoreCase = true) }
            }
            if (searchResult.isEmpty()) {
                searchState.value = SearchState.SEARCH_EMPTY
                searchResults.clear()
            } else {
                searchState.value = SearchState.SEARCH_RESULT
                // Clearing before adding leaves only the latest query's matches in the list.
                searchResults.clear()
                searchResults.addAll(searchResult)
            }
        }
    }

    fun selectCountry(country: Country) {
        viewModelScope.launch {
            countrySelections.emit(country)
        }
    }
}
