/*
 * Abstract data-binding base holding a nested ItemHeaderBinding, three LottieAnimationView and
 * three ImageView children, and a title. All are final, set in the constructor, and passed up with
 * zero observed fields. LottieHeaderBindingImpl extends it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieHeaderBaseBinding extends ViewDataBinding {
   @NonNull
   public final ItemHeaderBinding header;

   @NonNull
   public final LottieAnimationView lottieA;

   @NonNull
   public final LottieAnimationView lottieB;

   @NonNull
   public final LottieAnimationView lottieC;

   @NonNull
   public final ImageView imageA;

   @NonNull
   public final ImageView imageB;

   @NonNull
   public final ImageView imageC;

   @NonNull
   public final TextView title;

   /**
    * The parameter order is lottieA, lottieB, lottieC, imageA, imageB, imageC, header, title. A
    * subclass must pass the same sequence, because same-typed views would swap without a compile
    * error.
    */
   public LottieHeaderBaseBinding(DataBindingComponent _bindingComponent, View _root,
       LottieAnimationView lottieA, LottieAnimationView lottieB, LottieAnimationView lottieC,
       ImageView imageA, ImageView imageB, ImageView imageC, ItemHeaderBinding header, TextView title) {
      super((Object) _bindingComponent, _root, 0);
      this.header = header;
      this.lottieA = lottieA;
      this.lottieB = lottieB;
      this.lottieC = lottieC;
      this.imageA = imageA;
      this.imageB = imageB;
      this.imageC = imageC;
      this.title = title;
   }
}
