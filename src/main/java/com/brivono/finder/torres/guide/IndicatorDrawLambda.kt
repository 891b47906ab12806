/*
 * Draws one rounded bar per page in a single row. The bar for the current page is stretched to
 * totalWidth and the others use itemWidth. During a swipe the current bar shrinks by the same
 * amount the next bar grows, and each bar starts where the previous one ended plus gap.
 */
package com.brivono.finder.torres.guide

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.theme.AppColors

internal class IndicatorDrawLambda(
    private val count: Int,
    private val pagerState: PagerState,
    private val totalWidth: Float,
    private val itemWidth: Float,
    private val activity: IntroduceGuideActivity,
    private val height: Float,
    private val cornerRadius: CornerRadius,
    private val gap: Float
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        var x = 0f
        val midY = p1.center.y

        for (i in 0 until count) {
            val offset = pagerState.currentPage + pagerState.currentPageOffsetFraction

            val intPart = offset.toInt()
            // Example: with totalWidth 60, itemWidth 20 and offset 0.25, delta is 10, so bar 0 is
            // 50 wide and bar 1 is 30, and their sum stays 80.
            val fracPart = offset % 1

            var width = itemWidth
            val delta = fracPart * (totalWidth - itemWidth)

            // Once the offset passes the last page, the first bar takes the growth instead of a
            // bar past the end.
            when {
                i == intPart -> {
                    width = totalWidth - delta
                }

                ((i - 1) == intPart) || (i == 0 && offset > count - 1) -> {
                    width += delta
                }
            }

            // Both the current page and the target page count as current, so two bars can be
            // painted blue in the middle of a scroll.
            val isCurrent =
                pagerState.currentPage == i ||
                        pagerState.targetPage == i

            activity.run {

                val top = midY - height / 2
                val bottom = midY + height / 2

                val rect = RoundRect(
                    left = x,
                    top = top,
                    right = x + width,
                    bottom = bottom,
                    cornerRadius = cornerRadius
                )

                val path = Path()
                path.addRoundRect(rect)

                if (isCurrent) {
                    p1.drawPath(path, Color(0xFF2881FC))
                } else {
                    p1.drawPath(path, AppColors.Black10)
                }
            }

            // Bars are placed one after another by their drawn widths, not in fixed slots.
            x += width + gap
        }

    }

}
