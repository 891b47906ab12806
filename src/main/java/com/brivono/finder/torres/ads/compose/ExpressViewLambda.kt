package com.brivono.finder.torres.ads.compose

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.brivono.finder.torres.alert.repository.PlaceResult
import com.brivono.finder.torres.alert.repository.PlaceSearchRepository
import kotlinx.coroutines.flow.update

/**
 * Mode 0 builds an ad container and attaches a fragment; any other mode stores a fetched place.
 */
class ExpressViewLambda(private val iv5OidTokenBytes: Int, private val key9: Any?, private val signature: Any?) : Function1<Any?, Any> {
    override fun invoke(iv5OidTokenBytes: Any?): Any {
        when (this.iv5OidTokenBytes) {
            0 -> {
                val smooth = FrameLayout(iv5OidTokenBytes as Context).apply {
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    layoutParams = FrameLayout.LayoutParams(-0x1, -0x2)
                    // The fragment is added into the container by this fixed id.
                    id = 0x7f0a0052
                }
                return smooth.also {
                    // commitAllowingStateLoss does not throw after state is saved, but the
                    // transaction can then be lost.
                    val key8Arg: Int = smooth.id
                    (key9 as FragmentManager).beginTransaction()
                        .add(key8Arg, signature as Fragment)
                        .commitAllowingStateLoss()
                }
            } else -> {
            val place = (iv5OidTokenBytes as FetchPlaceResponse).place
            // Replaces selectedPlace with the place's latLng and signature as its name.
            return (key9 as PlaceSearchRepository).selectedPlace.update {
                PlaceResult(
                    latLng = place.latLng,
                    name = signature as String
                )
            }
        }
        }
    }
}
