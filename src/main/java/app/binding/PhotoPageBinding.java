/*
 * Holds the views of a photo page, a PhotoView, an icon, a caption and a ComposeView, under a
 * LinearLayout root. The caller finds each view and supplies it through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoPageBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final AppCompatTextView caption;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final PhotoView photo;

   @NonNull
   public final ComposeView composeView;

   /**
    * The parameter order is icon, photo, composeView, caption, which differs from the field order.
    */
   public PhotoPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
       @NonNull PhotoView photo, @NonNull ComposeView composeView, @NonNull AppCompatTextView caption) {
      this.rootView = rootView;
      this.caption = caption;
      this.icon = icon;
      this.photo = photo;
      this.composeView = composeView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }
}
