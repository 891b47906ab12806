/*
 * Sends the keyword as a subway city search request and posts a copy of the returned cities to
 * searchResults.
 */
package com.brivono.finder.torres.subway

import api.subway.ApiHolder
import subway.nano.SubwayProto

suspend fun searchCity(keyword: String, viewModel: SelectCityViewModel) {
    val api = ApiHolder.api
    val request = SubwayProto.SearchSubwayCityRequest().apply {
        this.name = keyword
    }
    val result = api.searchSubwayCity(request)
    // On failure or a null response nothing is posted, so earlier results stay.
    if (result.a()) {
        val response = result.b
        if (response != null) {
            viewModel.searchResults.postValue(ArrayList<SubwayProto.City>().apply {
                addAll(response.cityInfo)
            })
        }
    }
}
