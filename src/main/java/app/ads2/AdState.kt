package app.ads2

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Key listener of the ad loading dialog: the back key is consumed, so the dialog stays until the
 * ad flow dismisses it.
 */
class AdState : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
