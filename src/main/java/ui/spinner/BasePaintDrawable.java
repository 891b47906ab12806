/*
 * Base drawable that owns one anti-aliased fill Paint, set up in the constructor with an opaque
 * grey colour. Subclasses draw with it, and alpha and colour filter changes go straight to that
 * paint.
 */
package ui.spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {

    public final Paint fillPaint;

    public BasePaintDrawable() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFFAAAAAA);
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent whatever the paint's current alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }
}
