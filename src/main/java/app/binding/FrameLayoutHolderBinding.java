/*
 * Abstract data-binding base that exposes a single FrameLayout and registers zero observed fields
 * with ViewDataBinding. FrameLayoutHolderBindingImpl supplies the binding methods.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutHolderBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout frame;

   public FrameLayoutHolderBinding(DataBindingComponent _bindingComponent, View _root,
       FrameLayout frame) {
      super((Object) _bindingComponent, _root, 0);
      this.frame = frame;
   }
}
