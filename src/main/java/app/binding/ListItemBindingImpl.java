/*
 * Concrete data binding over NetworkStateBinding for a layout with a group, an icon, a Lottie
 * view, two slider parts and four text views. It forwards every constructor argument to the
 * superclass and binds no variables. Its only state of its own is mDirtyFlags, which invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

public final class ListItemBindingImpl extends NetworkStateBinding {
   // view ids mapped to their binding indices
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(2131362252, 1);
      sViewsWithIds.put(2131362790, 2);
      sViewsWithIds.put(2131362152, 3);
      sViewsWithIds.put(2131362206, 4);
      sViewsWithIds.put(2131362804, 5);
      sViewsWithIds.put(2131362795, 6);
      sViewsWithIds.put(2131362803, 7);
      sViewsWithIds.put(2131362531, 8);
   }

   /**
    * Written only inside synchronized (this) by the methods below, with 0x1 as the one nonzero
    * value they use.
    */
   public long mDirtyFlags;

   @Override
   public final void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x1L;
      }
      // Setting the flag before requestRebind means hasPendingBindings reports true until
      // executeBindings runs.
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Any variableId counts as accepted, and the value is discarded.
      return variableSet;
   }

   @Override
   public final boolean onFieldChange(int mInternalId, Object mInternalObj, int mInternalFieldId) {
      // Returning false means a change in an observed field never triggers a rebind from this
      // class.
      return false;
   }

   public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
       Group group, ImageView iconA, LottieAnimationView lottieA,
       Group sliderBottom, ConstraintLayout sliderMain,
       TextView textPlural, TextView textSegment, TextView textSingular,
       TextView title) {
      // Arguments pass through unchanged in the superclass's order: group, iconA, lottieA,
      // sliderBottom, sliderMain, the three text views, then title.
      super(bindingComponent, root, group, iconA, lottieA, sliderBottom, sliderMain, textPlural,
          textSegment, textSingular, title);

   }
}
