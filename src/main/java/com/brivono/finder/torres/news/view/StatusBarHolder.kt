/*
 * Empty view that, on attach, replaces its layout params so it spans the parent's width and is as
 * tall as the value SystemInfo.h returns for its context.
 */
package com.brivono.finder.torres.news.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenralix.matrix.SystemInfo

class StatusBarHolder @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?
) : View(context, attrs) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            SystemInfo.h(context)
        )
    }
}
