/*
 * Applies a stored state to the side sheet's view when run, usually after being posted, and does
 * nothing if the view reference has been cleared.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
   public final SideSheetBehavior behavior;
   public final int state;

   public SettleRunnable(SideSheetBehavior behavior, int state) {
      this.behavior = behavior;
      this.state = state;
   }

   @Override
   public final void run() {
      SideSheetBehavior behavior = this.behavior;
      View view = (View)behavior.o.get();
      if (view != null) {
         behavior.c(view, this.state, false);
      }

   }
}
