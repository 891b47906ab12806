/*
 * Abstract data-binding base for a layout whose one exposed view is a FrameLayout. It stores that
 * view and passes zero observed fields to ViewDataBinding, and FrameLayoutBindingImpl supplies the
 * binding methods.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout frame;

   public FrameLayoutBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frame) {
      super((Object) _bindingComponent, _root, 0);
      this.frame = frame;
   }
}
