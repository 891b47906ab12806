/*
 * Wraps the header section after checking that its four required children exist, and throws
 * NullPointerException naming the first one that is absent. Each lookup stores its id in id before
 * searching, so leaving the labeled block early keeps the id of the view that was not found.
 * getRoot returns the LinearLayout the header was bound from.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final AppCompatImageView iconA;

   @NonNull
   public final ImageView iconB;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView titleText;

   /**
    * titleText comes before subtitleText here, and bind passes them in that order.
    */
   public ItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconA,
       @NonNull ImageView iconB, @NonNull TextView titleText, @NonNull TextView subtitleText) {
      this.rootView = rootView;
      this.iconA = iconA;
      this.iconB = iconB;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemHeaderBinding bind(@NonNull View rootView) {
      int id;
      // A break jumps past the return to the throw below, so only a null lookup reaches that
      // throw.
      missingId: {
         id = 2131362195;
         AppCompatImageView iconA = ViewBindings.findChildViewById(rootView, id);
         if (iconA == null) {
            break missingId;
         }

         id = 2131362196;
         ImageView iconB = ViewBindings.findChildViewById(rootView, id);
         if (iconB == null) {
            break missingId;
         }

         id = 2131362785;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = 2131362805;
         TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         return new ItemHeaderBinding((LinearLayout) rootView, iconA, iconB, titleText, subtitleText);
      }
      // For example, if both icons are found but the title lookup returns null, id still holds the
      // title's id, and its resource name ends the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
