/*
 * Concrete FrameLayoutHolderBinding that binds no data. Its only state, mDirtyFlags, goes to 0x1
 * on invalidateAll and back to 0 on executeBindings, and hasPendingBindings returns true while it
 * is nonzero. Its id table matches FrameLayoutBindingImpl's entry for entry.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class FrameLayoutHolderBindingImpl extends FrameLayoutHolderBinding {
   // view ids mapped to their binding indices
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   static {
      sViewsWithIds.put(2131362137, 1);
      sViewsWithIds.put(2131362254, 2);
      sViewsWithIds.put(2131361875, 3);
   }

   /**
    * Guarded by this object's monitor in every method shown. A nonzero value means a rebind is
    * owed.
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
      // The rebind is requested after the flag is set, so any check made before it runs still sees
      // pending work.
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any variableId and ignores the value.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   public final boolean onFieldChange(int mInternalId, Object mInternalObj, int mInternalFieldId) {
      // No observed fields are registered, so returning false means no field change leads to a
      // rebind.
      return false;
   }

   public FrameLayoutHolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
       View root, FrameLayout frame) {
      super(bindingComponent, root, frame);

   }
}
