/*
 * Provides one function object whose behaviour is chosen by type, casting origin and the argument
 * to what that case needs. Type 0 unbinds a camera controller, type 1 returns an ad to a news
 * detail screen, and any other type constrains a layout element.
 */
package com.brivono.finder.torres.friend

import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brivono.finder.torres.news.detail.NewsDetailActivity

class MultiCaseLambda(private val origin: Any, private val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // The preview argument is cast but not otherwise used; only the controller is
                // unbound.
                val it = p1 as PreviewView
                (origin as LifecycleCameraController).unbind()
            }
            1 -> {
                val ad: com.zenralix.uniads.AdsHolder<*>? = p1 as com.zenralix.uniads.AdsHolder<*>?
                (origin as NewsDetailActivity).run {
                    // Decrements the shown-ad count, keeps a non-null holder in adLoaders, then
                    // sends message 4097 to the handler.
                    adShownCount--
                    ad?.let { adLoaders.add(it) }
                    handler.sendEmptyMessage(4097)
                }
            }
            else -> {
                val parent = p1 as ConstrainScope
                // Bottom links to origin's top with zero margins, and end links to the parent's
                // end with a 4dp margin.
                parent.bottom.linkTo((origin as ConstrainedLayoutReference).top, 0.dp, 0.dp)
                parent.end.linkTo(anchor = parent.parent.end, margin = 4.dp)
            }
        }
    }
}
