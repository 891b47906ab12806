/*
 * Returns m minus l minus n from the behavior, floored at zero: 400, 300 and 50 give 50, while
 * 300, 300 and 50 give 0.
 */
package sidesheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetOffsetCalculator extends OffsetCalculator {
   public final SideSheetBehavior<? extends View> behavior;

   public SideSheetOffsetCalculator(@NonNull SideSheetBehavior<? extends View> behavior) {
      this.behavior = behavior;
   }

   public final int getOffset() {
      SideSheetBehavior<? extends View> sheetBehavior = this.behavior;
      return Math.max(0, sheetBehavior.m - sheetBehavior.l - sheetBehavior.n);
   }
}
