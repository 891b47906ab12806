/*
 * Activity extensions that register the app's back handler and make the system bars transparent
 * with dark icons.
 */
package app.ui.util

import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.brivono.finder.torres.R
import news.list.BaseNewsActivity

fun FragmentActivity.installBackHandler(pageName: String) {
    // Tying the callback to this activity's lifecycle removes it on destroy; the activity serves
    // as both activity and context.
    onBackPressedDispatcher.addCallback(this, BackPressCallback(this, pageName, this)) }

fun BaseNewsActivity.applyLightSystemBars() {
    val win = this.window
    win?.let {
        // Let content draw behind the transparent status bar
        it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        win.statusBarColor = Color.TRANSPARENT
        win.navigationBarColor = resources.getColor(R.color.color_f2f1f5)
    }
    // Light appearance draws dark bar icons to suit the light colors set above.
    WindowCompat.getInsetsController(window, window.decorView)
        .apply { isAppearanceLightStatusBars = true; isAppearanceLightNavigationBars = true }
}
