/*
 * Holds typed references to the views of the subway_map layout, so callers reach the icon,
 * caption, photo view and Compose host without looking each one up again. inflate builds the view
 * tree and fills every field in one pass, and getRoot returns the LinearLayout that the caller
 * attaches.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.brivono.finder.torres.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * View binding of R.layout.subway_map.
 */
public final class SubwayMapBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatTextView caption;
    @NonNull
    public final PhotoView photo;
    @NonNull
    public final ComposeView composeView;

    public SubwayMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull AppCompatTextView caption, @NonNull PhotoView photo, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.icon = icon;
        this.caption = caption;
        this.photo = photo;
        this.composeView = composeView;
    }

    @NonNull
    public static SubwayMapBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller must add the returned root to a
        // container itself.
        View root = inflater.inflate(R.layout.subway_map, null, false);
        // The layout root must be a LinearLayout, or the cast throws. All four ids must exist in
        // the layout, because findViewById returns null for a missing id.
        return new SubwayMapBinding((LinearLayout) root, root.findViewById(R.id.icon),
                root.findViewById(R.id.caption), root.findViewById(R.id.photo), root.findViewById(R.id.composeView));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
