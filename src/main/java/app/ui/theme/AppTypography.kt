/*
 * Material 3 type scale that both themes in ThemeKt hand to MaterialTheme: a 16sp sans-serif
 * medium titleLarge in 80% black and a 16sp regular bodyLarge, with other roles left at Typography
 * defaults.
 */
package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTypography {
  val typography: Typography =
      Typography(
          titleLarge = TextStyle(fontSize = (16).sp, color = AppColors.Black80).withSansSerifMedium(),
          bodyLarge = TextStyle(
                  fontFamily = FontFamily.Default,
                  fontWeight = FontWeight.Normal,
                  fontSize = 16.sp,
                  lineHeight = 24.sp,
                  letterSpacing = 0.5.sp,
          )
      )

  /**
   * Returns a modified copy and leaves the receiver unchanged.
   */
  fun TextStyle.withSansSerifMedium(): TextStyle {
    return copy(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Medium
    )
  }
}
