package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A plain view binding with no dirty flags or rebinding. getRoot returns the FrameLayout given at
 * construction.
 */
public final class SimpleRowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull public final TextView title;

    public SimpleRowBinding(@NonNull FrameLayout rootView

      , @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
