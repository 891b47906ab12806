/*
 * Abstract data-binding base exposing a nested ItemHeaderBinding plus a Lottie animation, two
 * images and a title. All are set once in the constructor and passed up with zero observed fields.
 * The constructor order is imageA, imageB, animation, header, title, which differs from the field
 * order, and a subclass must follow the constructor's order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ImageHeaderAltBaseBinding extends ViewDataBinding {
   @NonNull
   public final ItemHeaderBinding header;

   @NonNull
   public final LottieAnimationView animation;

   @NonNull
   public final ImageView imageA;

   @NonNull
   public final ImageView imageB;

   @NonNull
   public final TextView title;

   public ImageHeaderAltBaseBinding(DataBindingComponent _bindingComponent, View _root,
       ImageView imageA, ImageView imageB, LottieAnimationView animation, ItemHeaderBinding header,
       TextView title) {
      super((Object) _bindingComponent, _root, 0);
      this.header = header;
      this.animation = animation;
      this.imageA = imageA;
      this.imageB = imageB;
      this.title = title;
   }
}
