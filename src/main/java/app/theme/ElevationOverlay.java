/*
 * Blends a color with the theme's elevation overlay color, by an amount that grows with the given
 * opacity divided by the screen density, and can add a faint accent tint. The constructor reads
 * the theme attributes and the display density once, and blendOverlay computes each blend from
 * those stored values.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import attrs.AttributeResolver;
import colors.ColorResolver;

public final class ElevationOverlay {
  /**
   * Rounds 5.1 to 5, an alpha of 5 out of 255 for the accent tint.
   */
  public static final int TRANSLUCENT_ALPHA = (int) Math.round(5.1000000000000005);
  public final boolean elevationOverlayEnabled;
  public final int elevationColor;
  public final int elevationOverlayAccentColor;
  public final int colorSurface;
  /**
   * Holds the display density, which blendOverlay divides the opacity by.
   */
  public final float elevationOverlayProvider;

  public ElevationOverlay(@NonNull Context context) {
    boolean elevationOverlayEnabled =
            AttributeResolver.resolveBoolean(context, 2130969048, false);
    int elevationColor =
        ColorResolver.getColor(context, 2130969047, 0);
    int elevationOverlayAccentColor = ColorResolver.getColor(context, 2130969046, 0);
    int colorSurface = ColorResolver.getColor(context, 2130968911, 0);
    float density = context.getResources().getDisplayMetrics().density;
    this.elevationOverlayEnabled = elevationOverlayEnabled;
    this.elevationColor = elevationColor;
    this.elevationOverlayAccentColor = elevationOverlayAccentColor;
    this.colorSurface = colorSurface;
    this.elevationOverlayProvider = density;
  }

  @ColorInt
  public final int blendOverlay(@ColorInt int color, float overlayOpacity) {
    float density = this.elevationOverlayProvider;
    float elevatedOverlayAlpha;
    // Example: with overlayOpacity equal to density, ln(2) * 4.5 + 2 ≈ 5.12, giving an alpha of
    // about 0.0512; the cap of 1 is reached only once the log term reaches 98 / 4.5. A
    // non-positive density or opacity gives no overlay.
    if (!(density <= 0.0F) && !(overlayOpacity <= 0.0F)) {
      elevatedOverlayAlpha =
          Math.min(((float) Math.log1p(overlayOpacity / density) * 4.5F + 2.0F) / 100.0F, 1.0F);
    } else {
      elevatedOverlayAlpha = 0.0F;
    }
    int originalAlpha = Color.alpha(color);
    // The color is layered as fully opaque, and its original alpha is put back on the result at
    // the end.
    int compositeOverlay =
        ColorResolver.layer(
            elevatedOverlayAlpha,
            ColorUtils.setAlphaComponent(color, 255),
            this.elevationColor);
    // The accent tint applies only when an overlay is actually drawn and a non-zero accent color
    // is set.
    if (elevatedOverlayAlpha > 0.0F) {
      int accentColor = this.elevationOverlayAccentColor;
      if (accentColor != 0) {
        compositeOverlay =
            ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(accentColor, TRANSLUCENT_ALPHA),
                compositeOverlay);
      }
    }
    return ColorUtils.setAlphaComponent(compositeOverlay, originalAlpha);
  }
}
