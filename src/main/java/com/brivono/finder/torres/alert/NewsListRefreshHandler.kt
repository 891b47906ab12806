package com.brivono.finder.torres.alert

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brivono.finder.torres.main.NewsListFragment

class NewsListRefreshHandler(
  @JvmField val receiver: Any,
  @JvmField val argumentCount: Int
) : (Any) -> Any {
  override fun invoke(arg: Any): Any {
    when (argumentCount) {
      0 -> {
        val scope = arg as ConstrainScope
        // Fills the space from the parent's top down to the top of the referenced element.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo((receiver as ConstrainedLayoutReference).top)
      }
      1 -> {
        val scope = arg as ConstrainScope
        // Starts 20dp below the referenced element.
        scope.top.linkTo((receiver as ConstrainedLayoutReference).bottom, 20.dp)
      }
      else -> {
        arg as Int
        val fragment = receiver as NewsListFragment
        val cachedNews = fragment.nativeAds
        cachedNews.size
        cachedNews.size
        val empty = cachedNews.isEmpty()
        // Only one of these messages is sent per call. For example, an empty cache with 2 requests
        // in flight and 3 placements sends 4098.
        if (!empty) {
          (fragment.adDelegate as android.os.Handler).sendEmptyMessage(4097)
        }
        // Nothing cached: ask for another ad while fewer requests than placements are in flight.
        if (cachedNews.size < 1 && fragment.adRequestCount < fragment.adPlacementIds.size) {
          (fragment.adDelegate as android.os.Handler).sendEmptyMessage(4098)
        }
      }
    }
    return Unit
  }
}
