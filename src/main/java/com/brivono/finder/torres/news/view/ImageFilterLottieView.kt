/*
 * Lottie animation view that can clip itself to a rounded rectangle, with the radius read from XML
 * attributes when the view is built. The init block passes the radius to setRound, which creates
 * one outline provider the first time a non-zero radius arrives and then only switches clipping on
 * or off.
 */
package com.brivono.finder.torres.news.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.airbnb.lottie.LottieAnimationView
import com.brivono.finder.torres.R

class ImageFilterLottieView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet,
) : LottieAnimationView(context, attrs) {
    // Starts as NaN, which equals nothing, so the first setRound call always gets past the early
    // return, even for a radius of 0.
    private var cornerRadius = Float.NaN
    private var roundOutlineProvider: ViewOutlineProvider? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.attrIds)
            .apply {
                repeat(indexCount) { index ->
                    val attr = getIndex(index)
                    when (attr) {
                        // Only the attribute at index 0 of the styleable array is handled; any
                        // other index is skipped.
                        0 -> setRound(getDimension(attr, 0F))
                    }
                }
            }
            .apply {
                recycle()
            }
    }

    private fun setRound(round: Float) {
        if (cornerRadius == round) return
        cornerRadius = round
        if (round == 0F) {
            clipToOutline = false
        } else {
            if (roundOutlineProvider == null) {
                roundOutlineProvider =
                    object : ViewOutlineProvider() {
                        override fun getOutline(
                            view: View,
                            outline: Outline,
                        ) {
                            // Reads cornerRadius and the view's current size each time the outline
                            // is asked for, so a later radius change needs only invalidateOutline,
                            // not a new provider.
                            outline.setRoundRect(0, 0, this@ImageFilterLottieView.width, this@ImageFilterLottieView.height, cornerRadius)
                        }
                    }.also {
                        outlineProvider = it
                    }
            }
            clipToOutline = true
        }
        invalidateOutline()
    }
}
