/*
 * Gives callers typed, final references to the views of the card_item layout, so each view is
 * found once rather than on every use. Both inflate overloads end in bind, which finds each child
 * by its R.id under the root and passes it to the constructor. getRoot hands back the outer
 * LinearLayout, and the object holds no state beyond these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivono.finder.torres.R;
import com.brivono.finder.torres.news.view.ImageFilterLottieView;

public final class CardItemBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final CardView card;

   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final ImageView image;

   @NonNull
   public final ImageFilterLottieView lottieA;

   @NonNull
   public final ImageFilterLottieView lottieB;

   @NonNull
   public final AppCompatTextView label;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final WebView webView;

   /**
    * Parameter order differs from field order. titleText, subtitle and label arrive in that
    * sequence, and bind must match it, because all three are text views and a swap would still
    * compile.
    */
   public CardItemBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
       @NonNull ConstraintLayout container, @NonNull ImageView image,
       @NonNull ImageFilterLottieView lottieA, @NonNull ImageFilterLottieView lottieB,
       @NonNull TextView titleText, @NonNull TextView subtitle, @NonNull AppCompatTextView label,
       @NonNull WebView webView) {
      this.rootView = rootView;
      this.card = card;
      this.container = container;
      this.image = image;
      this.lottieA = lottieA;
      this.lottieB = lottieB;
      this.label = label;
      this.subtitle = subtitle;
      this.titleText = titleText;
      this.webView = webView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return rootView;
   }

   @NonNull
   public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent and false, so the inflated root comes back detached and has no layout
      // params from any parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CardItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view the inflater returns goes straight to bind, so both overloads share one lookup
      // path.
      return bind(inflater.inflate(R.layout.card_item, parent, attachToParent));
   }

   @NonNull
   public static CardItemBinding bind(@NonNull View rootView) {
      // The root must be a LinearLayout or the cast throws ClassCastException. Each findViewById
      // searches the root's whole subtree, and the results go in constructor order, with
      // R.id.titleText ahead of subtitle and label.
      return new CardItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.card), rootView.findViewById(R.id.container), rootView.findViewById(R.id.image), rootView.findViewById(R.id.lottieA), rootView.findViewById(R.id.lottieB), rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.subtitle), rootView.findViewById(R.id.label), rootView.findViewById(R.id.webView));
   }
}
