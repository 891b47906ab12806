/*
 * Abstract data-binding base that ImageHeaderBindingImpl extends. It keeps a nested
 * ItemHeaderBinding header, a LottieAnimationView, two images and a title as final fields. A
 * subclass passes views in constructor order, imageA, imageB, animation, header, then title, and
 * the base registers zero observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ImageHeaderBaseBinding extends ViewDataBinding {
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

   public ImageHeaderBaseBinding(DataBindingComponent _bindingComponent, View _root,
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
