/*
 * Handler callback that returns false, so the Handler's own handleMessage still runs.
 */
package com.brivono.finder.torres.main

import android.os.Handler
import android.os.Message

class NoOpHandlerCallback : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        return false
    }
}
