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
        val cachedNews = fragment.cachedNews
        cachedNews.size
        cachedNews.size
        val empty = cachedNews.isEmpty()
        // Only one of these messages is sent per call. For example, an empty cache with pageIndex
        // 2 and 3 pages sends 4098.
        if (!empty) {
          fragment.handler.sendEmptyMessage(4097)
        }
        // Nothing cached: ask for the next page while more pages remain.
        if (cachedNews.size < 1 && fragment.pageIndex < fragment.pages.size) {
          fragment.handler.sendEmptyMessage(4098)
        }
      }
    }
    return Unit
  }
}
