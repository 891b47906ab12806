/*
 * Serves several callbacks of one parameter for the news list, selected by kind. Kind 3 maps a
 * network state code onto the fragment's state view. Kind 2 filters text input before passing it
 * to a callback. Kind 1 places a composable under a reference. Kind 0 returns a prepared view. Any
 * other kind paints a drawable onto a Compose draw scope.
 */
package com.brivono.finder.torres.ads.compose

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.core.graphics.drawable.updateBounds
import com.brivono.finder.torres.main.NewsListFragment
import app.ui.util.hideView
import app.ui.util.showView

class NewsViewBindingLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            // Code 0 shows the loading group. Codes 1 and 3 show the no-network group. Code 2
            // hides the whole state view. Null or any other code leaves the views untouched.
            3 -> {
                val state = param as Int?
                val fragment = target as NewsListFragment
                if (state != null && state == 0) {
                    val binding = fragment.mBinding
                    binding.networkState.showView()
                    val s = binding.networkState
                    s.binding.groupLoading.showView()
                    s.binding.notNetworkGroup.hideView()
                } else if (state != null && state == 1) {
                    val binding = fragment.mBinding
                    binding.networkState.showView()
                    val s = binding.networkState
                    s.binding.groupLoading.hideView()
                    s.binding.notNetworkGroup.showView()
                    s.binding.imageView.setImageResource(2131231830)
                    s.binding.titleText.setText(2131952207)
                    s.binding.descText.setText(2131952250)
                } else if (state != null && state == 3) {
                    val binding = fragment.mBinding
                    binding.networkState.showView()
                    val s = binding.networkState
                    s.binding.groupLoading.hideView()
                    s.binding.notNetworkGroup.showView()
                    s.binding.imageView.setImageResource(2131231831)
                    s.binding.titleText.setText(2131952206)
                    s.binding.descText.setText(2131952205)
                } else if (state != null && state == 2) {
                    fragment.mBinding.networkState.hideView()
                }
            }

            2 -> {
                val content = param as String
                // Only strings shorter than 30 characters and made of digits reach the callback;
                // anything else is dropped silently.
                if (content.length < 30) {
                    if (TextUtils.isDigitsOnly(content)) {
                        (target as (Any?) -> Any?).invoke(content)
                    }
                }
            }

            1 -> {
                val constrainScope = param as ConstrainScope
                // Pins the composable to both parent edges horizontally and to the bottom of the
                // target reference vertically.
                constrainScope.start.linkTo(constrainScope.parent.start)
                constrainScope.end.linkTo(constrainScope.parent.end)
                constrainScope.top.linkTo((target as ConstrainedLayoutReference).bottom)
            }

            0 -> {
                val context = param as Context
                // The context is ignored and the same target view is returned on every call.
                return target as View
            }

            else -> {
                val drawScope = param as DrawScope
                val drawable = target as Drawable?
                if (drawable != null) {
                    // Bounds are reset to the draw area on each draw, so the drawable follows size
                    // changes. Fractional sizes are truncated, so 120.8 pixels wide gives a right
                    // bound of 120. A null drawable draws nothing.
                    drawable.updateBounds(
                        0,
                        0,
                        drawScope.size.width.toInt(),
                        drawScope.size.height.toInt()
                    )
                    drawable.draw(
                        drawScope.drawContext.canvas
                            .nativeCanvas
                    )
                }
            }
        }
        // Every kind except 0 returns Unit.
        return Unit
    }
}
