// Stand-in for PhotoView's tap callback (com.github.chrisbanes:PhotoView, not served here).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap's position as a fraction (0..1) of the shown image. */
    void onPhotoTap(ImageView view, float x, float y);
}
