/*
 * Animated spinner drawable that draws twelve pill-shaped dots around the centre of its bounds,
 * with alpha rising from one dot to the next. A ValueAnimator running from 0 to 360 drives
 * onAnimationUpdate, which snaps the angle to 30-degree steps and requests a redraw. draw rotates
 * the canvas by that angle and stamps one cached path twelve times. start must be called for the
 * animation to run, and stop detaches every listener before cancelling.
 */
package ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public final class DotsSpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    private static final int dotsCount = 12;

    public ValueAnimator spinAnimator = createSpinAnimator();

    public Path dotPath = new Path();
    public int rotation;
    /**
     * Size the path was last built for; both start at 0, so zero-size bounds never build a path.
     */
    public int lastWidth;
    public int lastHeight;

    /**
     * Repeats forever; duration and interpolator are ValueAnimator's defaults, since neither is
     * set.
     */
    private static ValueAnimator createSpinAnimator() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 360);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        float dotsWidth = 22;
        // For width 220 the radius is 10; below width 22 it holds at 1.
        float dotRadius = Math.max(1, width / dotsWidth);
        // the dot path is rebuilt only when the bounds change
        if (lastWidth != width || lastHeight != height) {
            dotPath.reset();
            // Two circles joined by a rectangle make a pill along the right edge: for width 220
            // and radius 10 it spans x 160 to 220 and y height/2 ± 10.
            dotPath.addCircle(width - dotRadius, height / 2f, dotRadius, Path.Direction.CW);
            dotPath.addRect(width - 5 * dotRadius, height / 2f - dotRadius, width - dotRadius, height / 2f + dotRadius, Path.Direction.CW);
            dotPath.addCircle(width - 5 * dotRadius, height / 2f, dotRadius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        canvas.save();
        // The loop rotates before each draw, so the first dot sits 30 degrees past rotation and
        // the twelfth lands back on it.
        canvas.rotate(rotation, width / 2f, height / 2f);
        float count = DotsSpinnerDrawable.dotsCount;
        for (int i = 0; i < count; i++) {
            // Alpha grows by 17 per dot, from 85 at i = 0 to 255 at i = 10, and is held at 255 after.
            fillPaint.setAlpha(Math.min(255, (5 + i) * 255 / 15));
            canvas.rotate(360 / count, width / 2f, height / 2f);
            canvas.drawPath(dotPath, fillPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return spinAnimator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // snap the rotation to whole dot steps
        rotation = (360 / dotsCount) * ((int) animation.getAnimatedValue() / (360 / dotsCount));
        // Redraws on every update, even when the snapped angle has not changed.
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!spinAnimator.isRunning()) {
            // The listener is added only when the animator is not already running, so repeated
            // start calls do not register it twice.
            spinAnimator.addUpdateListener(this);
            spinAnimator.start();
        }
    }

    @Override
    public void stop() {
        if (spinAnimator.isRunning()) {
            // Listeners are removed before cancel, so none of them, including any added through
            // the public field, gets the cancel or end callbacks.
            spinAnimator.removeAllListeners();
            spinAnimator.removeAllUpdateListeners();
            spinAnimator.cancel();
        }
    }
}
