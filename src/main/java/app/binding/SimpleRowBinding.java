/*
 * View binding for the simple_row layout, holding its FrameLayout root and title text view, with
 * no data-binding state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivono.finder.torres.R;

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

    @NonNull
    public static SimpleRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated root is cast to FrameLayout, and title is looked up by id beneath it.
        View root = inflater.inflate(R.layout.simple_row, parent, attachToParent);
        return new SimpleRowBinding((FrameLayout) root, root.findViewById(R.id.title));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the FrameLayout given to the constructor, not a fresh lookup.
        return rootView;
    }

}
