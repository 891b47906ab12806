/*
 * Frame layout that inflates a network-state layout into itself through data binding and offers
 * setters for the reload button listener, the loading text and the root background color. A
 * main-looper handler, driven by NetworkStateHandler, holds queued messages, and these are dropped
 * when the view stops being visible or leaves its window.
 */
package com.brivono.finder.torres.news.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.brivono.finder.torres.R
import app.binding.NetworkStateBinding
import news.list.NetworkStateHandler

class NetworkStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The main looper makes NetworkStateHandler run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper(), NetworkStateHandler(this))
    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view and binding refers
     * to it.
     */
    val binding = DataBindingUtil.inflate<NetworkStateBinding>(
        LayoutInflater.from(context),
        R.layout.weather_view_network_state_layout,
        this,
        true,
    )
    var autoHideEnabled = false

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != View.VISIBLE) {
            // Only messages with this code are dropped when the view is hidden or gone; other
            // queued work stays.
            handler.removeMessages(4232)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A null token removes every pending callback and message, so nothing queued runs against
        // a detached view.
        handler.removeCallbacksAndMessages(null)
    }

    public fun setReloadButListener(listener: View.OnClickListener) {
        binding.btnReload.setOnClickListener(listener)
    }

    public fun setLoadingDes(@StringRes desRes: Int) {
        binding.tvLoadingDes.setText(desRes)
    }

    fun setRootBackgroundColor(@ColorInt color: Int) {
        binding.rootLayout.setBackgroundColor(color)
    }
}
