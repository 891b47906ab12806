/*
 * Central Compose palette: brand colors for light and dark schemes, black and white overlays at
 * fixed opacity steps, and link and map-placeholder colors. ThemeKt builds its color scheme from
 * the light brand values and tints its status-bar strips with the black overlays, and
 * AppTypography uses Black80 for titles.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

object AppColors {
    // Main Brand Colors
    val LightPrimary = Color(0xFFF0F0F0)
    val LightSecondary = Color(0xFFF0F0F0)
    val LightTertiary = Color(0xFFF0F0F0)

    val DarkPrimary = Color(0xFFF0F0F0)
    val DarkSecondary = Color(0xFFF0F0F0)
    val DarkTertiary = Color(0xFFF0F0F0)

    // Transparency Variations (Black)
    val Black10 = Color.Black.copy(alpha = 0.10f)
    val Black20 = Color.Black.copy(alpha = 0.20f)
    val Black30 = Color.Black.copy(alpha = 0.30f)
    val Black40 = Color.Black.copy(alpha = 0.40f)
    val Black50 = Color.Black.copy(alpha = 0.50f)
    val Black60 = Color.Black.copy(alpha = 0.60f)
    val Black70 = Color.Black.copy(alpha = 0.70f)
    val Black80 = Color.Black.copy(alpha = 0.80f)
    val Black90 = Color.Black.copy(alpha = 0.90f)

    // Transparency Variations (White)
    val White10 = Color.White.copy(alpha = 0.10f)
    val White20 = Color.White.copy(alpha = 0.20f)
    val White30 = Color.White.copy(alpha = 0.30f)
    val White40 = Color.White.copy(alpha = 0.40f)
    val White50 = Color.White.copy(alpha = 0.50f)
    val White60 = Color.White.copy(alpha = 0.60f)
    val White70 = Color.White.copy(alpha = 0.70f)
    val White80 = Color.White.copy(alpha = 0.80f)
    val White90 = Color.White.copy(alpha = 0.90f)

    // Link text and the flat stand-in for a map that cannot render (previews)
    val LinkColor = Color(0xFF2881FC)
    val MapPreviewColor = Color(0xFFE5E3DF)
}
