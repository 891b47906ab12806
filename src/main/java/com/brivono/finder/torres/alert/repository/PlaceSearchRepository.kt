package com.brivono.finder.torres.alert.repository

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.flow.MutableStateFlow

class PlaceSearchRepository {

    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var placesClient: PlacesClient

    var searchPending = false

    /**
     * Starts empty and is swapped as a whole list through compareAndSet.
     */
    val predictions: MutableStateFlow<List<AutocompletePrediction>> = MutableStateFlow(emptyList())

    val selectedPlace: MutableStateFlow<Place?> = MutableStateFlow(null)

    val errorMessage: MutableStateFlow<String?> = MutableStateFlow(null)

    var cancelTokenSource = CancellationTokenSource()

}
