/*
 * View binding of the subway dialog layout. The caller finds each view and hands it to the
 * constructor, which keeps it in a final field. getRoot returns the top LinearLayout, the view to
 * set as the dialog's content.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.subway_dialog; AlertHistoryLambda kind 4 inflates and binds it.
 */
public final class SubwayDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View dialogBar;
    @NonNull
    public final RecyclerView dialogList;
    @NonNull
    public final TextView tvHeading;
    @NonNull
    public final TextView tvSubheading;

    public SubwayDialogBinding(@NonNull LinearLayout rootView, @NonNull View dialogBar,
            @NonNull RecyclerView dialogList, @NonNull TextView tvHeading, @NonNull TextView tvSubheading) {
        this.rootView = rootView;
        this.dialogBar = dialogBar;
        this.dialogList = dialogList;
        this.tvHeading = tvHeading;
        this.tvSubheading = tvSubheading;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The same object as rootView, returned as a plain View to meet the ViewBinding contract.
        return rootView;
    }
}
