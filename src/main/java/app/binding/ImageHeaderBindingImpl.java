/*
 * Concrete ImageHeaderBaseBinding with no bound variables or observed fields. invalidateAll sets
 * mDirtyFlags and requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 * The static id table is filled once at class load.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

public final class ImageHeaderBindingImpl extends ImageHeaderBaseBinding {
   // view ids mapped to their binding indices
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      // Five ids map to indices 2 through 6, and no id in this table maps to index 1.
      sViewsWithIds.put(2131362752, 2);
      sViewsWithIds.put(2131362253, 3);
      sViewsWithIds.put(2131362197, 4);
      sViewsWithIds.put(2131362213, 5);
      sViewsWithIds.put(2131362809, 6);
   }

   /**
    * Written only under synchronized (this) in the methods below, and 0x1 is the only nonzero
    * value used.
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
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   public final boolean onFieldChange(int mInternalId, Object mInternalObj, int mInternalFieldId) {
      // False means no field change ever schedules a rebind, which fits the zero observed fields
      // passed to the base.
      return false;
   }

   public ImageHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
       ImageView imageA, ImageView imageB, LottieAnimationView animation,
       ItemHeaderBinding header, TextView title) {
      // Views pass to the base in its constructor order. The header arrives already bound as an
      // ItemHeaderBinding rather than as a raw view.
      super(bindingComponent, root, imageA, imageB, animation, header, title);

   }
}
