/*
 * Accessibility action that moves a side sheet to a fixed state and reports the action as handled.
 * States 1 and 2, named dragging and settling in the error message, are refused with
 * IllegalArgumentException. Other states settle the view now or after a pending layout, and with
 * no view the state goes to the behavior directly.
 */
package sidesheet;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class StateCommand implements AccessibilityViewCommand {
   public final SideSheetBehavior behavior;
   public final int state;

   public StateCommand(SideSheetBehavior behavior, int state) {
      this.behavior = behavior;
      this.state = state;
   }

   @Override
   public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
      SideSheetBehavior behavior = this.behavior;
      int state = this.state;
      if (state != 1 && state != 2) {
         Reference viewRef = behavior.o;
         if (viewRef != null && viewRef.get() != null) {
            View sheetView = (View)behavior.o.get();
            SettleRunnable settle = new SettleRunnable(behavior, state);
            ViewParent parent = sheetView.getParent();
            // Wait for a pending layout before settling an attached view
            if (parent != null && parent.isLayoutRequested() && ViewCompat.isAttachedToWindow(sheetView)) {
               sheetView.post(settle);
            } else {
               // Runs at once when no layout is pending or the view is detached, since a posted
               // runnable would wait for the view's next layout or attachment.
               settle.run();
            }
         } else {
            behavior.a(state);
         }

         return true;
      } else {
         throw new IllegalArgumentException(android.support.v4.media.c.b(new StringBuilder("STATE_"),
                 state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
      }
   }
}
