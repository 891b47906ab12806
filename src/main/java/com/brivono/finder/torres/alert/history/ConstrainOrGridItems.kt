package com.brivono.finder.torres.alert.history

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brivono.finder.torres.nearby.NearbyLambdaDispatcher
import com.brivono.finder.torres.nearby.NearbyPlacesActivity
import com.brivono.finder.torres.nearby.NearbyPlacesActivity.ItemInfo

/**
 * With kind 0, data and reference must be layout references and param a ConstrainScope. Any other
 * kind expects an ItemInfo list, a NearbyPlacesActivity and a LazyGridScope.
 */
internal class ConstrainOrGridItems(
    private val kind: Int,
    private val data: Any,
    private val reference: Any) : Function1<Any, Unit> {
  override fun invoke(param: Any) {
    when(kind) {
      0 -> (param as ConstrainScope).run {
        top.linkTo((data as ConstrainedLayoutReference).bottom)
        bottom.linkTo((reference as ConstrainedLayoutReference).top)
      }
      else -> {
        // Compose requires grid item keys to be unique, so duplicate places by key throw at
        // layout.
        val places = data as List<ItemInfo>
        val activity = reference as NearbyPlacesActivity
        (param as LazyGridScope).items(places, key = NearbyLambdaDispatcher(0)) { place ->
          activity.Item(place)
        }
      }
    }
  }
}
