/*
 * Fragment whose view is a prebuilt View handed in at creation rather than inflated.
 */
package app.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class AdFragment extends Fragment {
    public View contentView;

    public static AdFragment create(View contentView) {
        AdFragment fragment = new AdFragment();
        // A fresh fragment is never added and has no view yet, so this always stores the given
        // view.
        if (!fragment.isAdded() && fragment.contentView == null) {
            fragment.contentView = contentView;
        }
        return fragment;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the same View instance on every call; a null view means the fragment shows no
        // UI.
        return contentView;
    }
}
