/*
 * Handles no message itself and returns false, so the Handler's own handleMessage still runs for
 * every message.
 */
package news.list

import android.os.Handler
import android.os.Message
import android.view.View

class NetworkStateHandler(val stateView: View) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            4232 -> {
                // Nothing to do for this message.
            }
        }
        return false
    }
}
