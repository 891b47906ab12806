/*
 * Stops and hides the loading animation when the delayed message 2000 arrives. Returning false
 * lets the handler process the message as well.
 */
package com.brivono.finder.torres.news.detail

import android.os.Handler
import android.os.Message

import app.ui.util.hideView

class LoadingTimeoutCallback(private val activity: NewsDetailActivity) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 2000) {
            activity.headerBinding.lottieB.cancelAnimation()
            activity.headerBinding.lottieB.hideView()
        }
        return false
    }
}
