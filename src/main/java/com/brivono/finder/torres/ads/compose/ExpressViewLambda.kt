/*
 * Handles two callbacks chosen by mode. Mode 0 builds a full-width, wrap-height FrameLayout from
 * the Context input and hosts the argument Fragment in it through the owner FragmentManager. Any
 * other mode stores the fetched place in the repository's selected place.
 */
package com.brivono.finder.torres.ads.compose

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.brivono.finder.torres.alert.repository.PlaceResult
import com.brivono.finder.torres.alert.repository.PlaceSearchRepository
import kotlinx.coroutines.flow.update

class ExpressViewLambda(private val mode: Int, private val owner: Any?, private val argument: Any?) : Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
        when (this.mode) {
            0 -> {
                val container = FrameLayout(input as Context).apply {
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                    // The id must be set before the transaction, because add places the fragment
                    // into the container with this id.
                    id = 0x7f0a0052
                }
                // The container is returned after the add is committed. commitAllowingStateLoss
                // does not throw if the manager has already saved its state, but such a commit can
                // be lost on restore.
                return container.also {
                    (owner as FragmentManager).beginTransaction()
                        .add(container.id, argument as Fragment)
                        .commitAllowingStateLoss()
                }
            } else -> {
            val place = (input as FetchPlaceResponse).place
            // Replaces selectedPlace with the place's latLng and argument as its name.
            return (owner as PlaceSearchRepository).selectedPlace.update {
                PlaceResult(
                    latLng = place.latLng,
                    name = argument as String
                )
            }
        }
        }
    }
}
