/*
 * Two Compose wrappers, each drawing a Column with a tinted strip sized to the status bar, then a
 * Box that fills the remaining height and applies MaterialTheme with a shared light scheme and
 * AppTypography. TutorialTheme uses a flat background, a transparent status bar and light icons.
 * NormalTheme uses a vertical gradient and dark icons. Both skip window changes in edit mode.
 */
@file:JvmName("ThemeKt")

package app.ui.theme

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat

@Composable
fun TutorialTheme(content: @Composable () -> Unit) {
    // Keeps every colorScheme role except primary and background; NormalTheme builds the same
    // copy.
    val _lightScheme_ = colorScheme.copy(primary =  Color(0xFF2E5EFF), background = Color(0xFFF5F8FA))
    val view = LocalView.current
    // The window changes run only outside edit mode, because the cast below assumes the view's
    // context is an Activity.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so these window settings are
        // reapplied on each recomposition.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor =  Color.Transparent.toArgb()
            // false requests light status-bar icons over the transparent bar.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
        }
    }

    Column(modifier = Modifier.background(color = Color(0xFFF9F9F9))) {
        // The Spacer's height comes from statusBarsPadding, so it covers exactly the status-bar
        // inset, tinted Black10; inspection mode adds a fixed 25dp on top.
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .background(AppColors.Black10)
                .statusBarsPadding()
                .padding(top = if (LocalInspectionMode.current) 25.dp else 0.dp)
        )
        // weight(1f) gives the Box all height left after the strip.
        Box(modifier = Modifier.weight(1.0f).fillMaxWidth(1.0f)) {
            MaterialTheme(
                colorScheme = _lightScheme_,
                typography = AppTypography.typography,
                content = content
            )
        }
    }
}

@Composable
fun NormalTheme(content: @Composable () -> Unit) {
    val _lightScheme_ = colorScheme.copy(primary =  Color(0xFF2E5EFF), background = Color(0xFFF5F8FA))
    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            WindowCompat.getInsetsController(window, view).apply {
                // true requests dark icons; unlike TutorialTheme, the bar color is left as is.
                isAppearanceLightStatusBars = true

            }
        }
    }
    val mGradient = listOf(Color(0xFFDEECFF), Color(0xFFE6EDF9))
    Column(modifier = Modifier.background(brush = Brush.verticalGradient(colors = mGradient))) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .background(AppColors.Black20)
                .statusBarsPadding()
                .padding(top = if (LocalInspectionMode.current) 25.dp else 0.dp)
        )
        Box(
            modifier = Modifier.weight(1.0f).fillMaxWidth(1.0f)
        ) {
            MaterialTheme(
                colorScheme = _lightScheme_,
                typography = AppTypography.typography,
                content = content
            )
        }
    }
}

/**
 * run yields its last expression, so colorScheme holds the light scheme built from the Light brand
 * values.
 */
private val colorScheme =
    run {
        darkColorScheme(
                primary = AppColors.DarkPrimary,
                secondary = AppColors.DarkSecondary,
                tertiary = AppColors.DarkTertiary)
        lightColorScheme(
                primary = AppColors.LightPrimary,
                secondary = AppColors.LightSecondary,
                tertiary = AppColors.LightTertiary
        )
    }
