package com.brivono.finder.torres.news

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

/**
 * A custom FrameLayout that displays the network or loading state with a description
 * and a reload button. It inflates its binding layout and owns a main-thread Handler
 * whose pending messages are dropped when the view is hidden or detached.
 *
 * Example (Kotlin):
 * ```kotlin
 * networkStateView.setLoadingDes(R.string.no_network)
 * networkStateView.setReloadButListener { view -> /* retry action */ }
 * ```
 */
class NetworkStateView
    constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
            // The handler uses the main looper, so NetworkStateHandler handles its messages on the
            // UI thread.
            private val handler = Handler(Looper.getMainLooper(), NetworkStateHandler(this))
            // With attachToRoot set to true, the inflated layout becomes a child of this
            // FrameLayout.
            val binding: NetworkStateBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.weather_view_network_state_layout,
                    this,
                    true,
                )

            /**
             * Cleans up the Handler's pending callbacks when the view is detached from the window
             * to prevent memory leaks.
             */
            override fun onDetachedFromWindow() {
                super.onDetachedFromWindow()

                // A null token clears every pending callback and message, not just the one dropped
                // in setVisibility.
                this.handler.removeCallbacksAndMessages(null)
            }

            /**
             * Removes the Handler's pending message when the view is no longer visible.
             *
             * @param visibility The new desired visibility (e.g., View.VISIBLE, View.GONE).
             */
            override fun setVisibility(visibility: Int) {
                super.setVisibility(visibility)

                if (visibility != View.VISIBLE) {
                    // Both INVISIBLE and GONE drop message 4232, while other queued messages stay
                    // until the view is detached.
                    this.handler.removeMessages(4232)
                }
            }

            /**
             * Sets the Click Listener for the reload button.
             *
             * @param listener The Click Listener to handle the reload action.
             */
            fun setReloadButListener(
                listener: View.OnClickListener,
            ) {
                this.binding.btnReload.setOnClickListener(listener)
            }

            /**
             * Sets the description text (resource ID) displayed by the view.
             *
             * @param resId The resource ID of the string to display.
             */
            fun setLoadingDes(
                @StringRes
                resId: Int,
            ) {
                // setText(Int) resolves a string resource, so an id that is not a string throws
                // Resources.NotFoundException.
                this.binding.tvLoadingDes.setText(resId)
            }

            /**
             * Sets the root background color of the state view.
             *
             * @param color The new background color (e.g., Color.WHITE).
             */
            fun setRootBackgroundColor(
                @ColorInt
                color: Int,
            ) {
                this.binding.rootLayout.setBackgroundColor(color)
            }
    }
