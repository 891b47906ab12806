/*
 * Concrete LottieHeaderBaseBinding that binds no variables or observed fields. Its one piece of
 * state, mDirtyFlags, is set by invalidateAll before it requests a rebind, cleared by
 * executeBindings and checked by hasPendingBindings. The static table is built once at class load.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieHeaderBindingImpl extends LottieHeaderBaseBinding {
   // view ids mapped to their binding indices
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      // Nine ids map to indices 2 through 10, and none maps to 1. Three of these ids also appear
      // in ImageHeaderBindingImpl's table, but under different indices except the first.
      sViewsWithIds.put(2131362752, 2);
      sViewsWithIds.put(2131362199, 3);
      sViewsWithIds.put(2131362213, 4);
      sViewsWithIds.put(2131362198, 5);
      sViewsWithIds.put(2131362200, 6);
      sViewsWithIds.put(2131362809, 7);
      sViewsWithIds.put(2131362210, 8);
      sViewsWithIds.put(2131362209, 9);
      sViewsWithIds.put(2131362211, 10);
   }

   /**
    * Set to 0x1 or 0 only while the instance lock is held.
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
      return false;
   }

   public LottieHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, View root,
       LottieAnimationView lottieA, LottieAnimationView lottieB,
       LottieAnimationView lottieC, ImageView imageA, ImageView imageB,
       ImageView imageC, ItemHeaderBinding header, TextView title) {
      // Forwards all arguments unchanged, in the base constructor's order.
      super(bindingComponent, root, lottieA, lottieB, lottieC, imageA, imageB, imageC, header, title);

   }
}
