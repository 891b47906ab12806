/*
 * Decides where back navigation leads before the activity finishes. A non-empty target page goes
 * through AdLoadingActivity, passing whether the screen came from a recall or normal alert.
 * Otherwise an alert-opened screen first brings MainTrackListActivity forward.
 */
package app.ui.util

import android.content.Intent
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.main.MainTrackListActivity
import com.brivono.finder.torres.simplify.AdLoadingActivity
import com.brivono.finder.torres.simplify.isFromRecall

class BackPressCallback(val activity: FragmentActivity, val targetPage: String, val context: FragmentActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val isFromRecall = activity.isFromRecall()
        val isFromNormal = activity.intent?.getBooleanExtra("key_is_from_normal_alert", false) ?: false
        // A target page wins over the alert check, and the early return keeps finish from running
        // twice.
        if (!TextUtils.isEmpty(targetPage)) {
            AdLoadingActivity.Launcher.start(context, targetPage, isFromRecall || isFromNormal)
            activity.finish()
            return
        }
        if (isFromRecall || isFromNormal) {
            val intent = Intent(context, MainTrackListActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainTrackListActivity and drops the
            // activities above it instead of stacking a new copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
        activity.finish()
    }
}
