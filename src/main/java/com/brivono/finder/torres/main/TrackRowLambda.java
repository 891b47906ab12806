/*
 * Restart lambda for one BottomButton2 call inside a Row. It keeps the row scope, two integers,
 * the click callback and the change flags, and when Compose invokes it with a Composer it calls
 * the fragment's BottomButton2 again with exactly those values.
 */
package com.brivono.finder.torres.main;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TrackRowLambda implements Function2 {
   public final TrackListFragment fragment;
   public final RowScopeInstance rowScope;
   public final int firstInt;
   public final int secondInt;
   /**
    * Handed to BottomButton2 unchanged; this class never calls it.
    */
   public final Function0 onClick;
   public final int changedBits;

   public TrackRowLambda(TrackListFragment fragment, RowScopeInstance rowScope, int firstInt, int secondInt, Function0 onClick, int changedBits) {
      this.fragment = fragment;
      this.rowScope = rowScope;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
      this.onClick = onClick;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerParam, Object changedParam) {
      Composer composer = (Composer)composerParam;
      ((Integer)changedParam).getClass();
      // Forcing the lowest bit makes the replay run even when Compose would otherwise skip a call
      // whose arguments are unchanged.
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      int secondInt = this.secondInt;
      Function0 onClick = this.onClick;
      this.fragment.BottomButton2(this.rowScope, this.firstInt, secondInt, onClick, composer, updateChangedFlags);
      return Unit.INSTANCE;
   }
}
