/*
 * Abstract data-binding base whose only exposed view is a LottieAnimationView. It stores that view
 * once and passes zero observed fields to ViewDataBinding, and LottieBindingImpl supplies the
 * rest.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {
   @NonNull
   public final LottieAnimationView animation;

   public LottieBinding(DataBindingComponent _bindingComponent, View _root,
       LottieAnimationView animation) {
      super((Object) _bindingComponent, _root, 0);
      this.animation = animation;
   }
}
