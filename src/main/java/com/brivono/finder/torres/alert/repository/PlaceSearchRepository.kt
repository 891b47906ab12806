/*
 * Turns a text query into Places autocomplete predictions and a chosen prediction into its
 * position, publishing each outcome through state flows that observers read. search(query) fills
 * predictions through ResultHandler case 0, search(predictions) fills selectedPlace, and either
 * failure puts its message into errorMessage. Both kinds of request share one cancellation token,
 * which onCleared cancels.
 */
package com.brivono.finder.torres.alert.repository

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.flow.MutableStateFlow

class PlaceSearchRepository {

    /**
     * Must be assigned before either search is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var placesClient: PlacesClient

    /**
     * Cleared by ResultHandler on success or by the failure listener; the place fetch leaves it
     * unchanged.
     */
    var searchPending = false

    val predictions: MutableStateFlow<List<AutocompletePrediction>> = MutableStateFlow(emptyList())

    val selectedPlace: MutableStateFlow<PlaceResult?> = MutableStateFlow(null)

    val errorMessage: MutableStateFlow<String?> = MutableStateFlow(null)

    var cancelTokenSource = CancellationTokenSource()

    /** Asks Places for predictions of [query]; ResultHandler(this, 0) publishes them. */
    fun search(query: String) {
        searchPending = true
        placesClient.findAutocompletePredictions(FindAutocompletePredictionsRequest.builder().setQuery(query).setCancellationToken(cancelTokenSource.token).build())
            .addOnSuccessListener { ResultHandler(this, 0).invoke(it) }
            .addOnFailureListener { searchPending = false; errorMessage.value = it.message }
    }

    /** Fetches the position of the first prediction into [selectedPlace]. */
    fun search(predictions: List<AutocompletePrediction>) {
        // The list must be non-empty, since first() throws NoSuchElementException otherwise.
        val prediction = predictions.first()
        placesClient.fetchPlace(FetchPlaceRequest.builder(prediction.placeId, listOf(Place.Field.LAT_LNG)).setCancellationToken(cancelTokenSource.token).build())
            .addOnSuccessListener { selectedPlace.value = PlaceResult(it.place.latLng, prediction.placeId) }
            .addOnFailureListener { errorMessage.value = it.message }
    }

    fun onCleared() {
        cancelTokenSource.cancel()
    }

}
