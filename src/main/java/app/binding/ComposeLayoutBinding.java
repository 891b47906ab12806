/*
 * Inflates compose_layout and collects its ComposeView, its FrameLayout and a nested main section
 * wrapped by MainBinding, so callers reach that section's pager and bottom navigation through
 * main. getRoot returns the RelativeLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.brivono.finder.torres.R;

public final class ComposeLayoutBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final ComposeView composeView;

   @NonNull
   public final FrameLayout frame;

   @NonNull
   public final MainBinding main;

   public ComposeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ComposeView composeView,
       @NonNull FrameLayout frame, @NonNull MainBinding main) {
      this.rootView = rootView;
      this.composeView = composeView;
      this.frame = frame;
      this.main = main;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static ComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent and no attach, the returned view is the layout's own root, which the next
      // line casts to RelativeLayout.
      View root = inflater.inflate(R.layout.compose_layout, null, false);
      // MainBinding.bind throws NullPointerException naming the id if the main section lacks its
      // bottom navigation or pager.
      return new ComposeLayoutBinding((RelativeLayout) root, root.findViewById(R.id.composeView),
          root.findViewById(R.id.frame), MainBinding.bind(root.findViewById(R.id.main)));
   }
}
