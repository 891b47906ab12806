/*
 * View helpers: an API-aware DynamicLayout factory and visibility shortcuts.
 */
package app.ui.util

import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.TextPaint
import android.view.View

/**
 * Below API 28 the constructor uses normal alignment, spacing multiplier 1, no extra spacing, and
 * includes font padding.
 */
fun createDynamicLayout(base: CharSequence, paint: TextPaint, width: Int): DynamicLayout =
    if (Build.VERSION.SDK_INT >= 28) DynamicLayout.Builder.obtain(base, paint, width).build()
    else DynamicLayout(base, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)

fun View.hideView() { visibility = View.GONE }
fun View.makeInvisible() { visibility = View.INVISIBLE }
fun View.showView() { visibility = View.VISIBLE }
