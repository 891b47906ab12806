package app.ads2

import android.app.Dialog
import app.binding.LottieBinding
import news.list.ContextViewModel

/**
 * The "ad loading" dialog shown while a standalone ad is requested; the caller dismisses it when
 * the ad flow ends. A touch outside does not close it (back is held by [AdState]).
 */
class AdDialogFragment : BaseDialogFragment<ContextViewModel, LottieBinding>() {
    override fun configureDialog(dialog: Dialog) {
        dialog.setCanceledOnTouchOutside(false)
    }
}
