/*
 * Restart lambda that Compose runs when a recompose scope is invalidated: it holds the fragment,
 * the box scope, the arguments and the change flags of one MapHeadPortraitMark call, and replays
 * that call with the Composer it is given.
 */
package com.brivono.finder.torres.main;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BoxContentLambda implements Function2 {
   public final TrackListFragment fragment;
   public final BoxScopeInstance boxScope;
   public final int firstInt;
   public final int secondInt;
   public final Integer optionalIndex;
   public final int changedBits;

   public BoxContentLambda(TrackListFragment fragment, BoxScopeInstance boxScope, int firstInt, int secondInt, Integer optionalIndex, int changedBits) {
      this.fragment = fragment;
      this.boxScope = boxScope;
      this.firstInt = firstInt;
      this.secondInt = secondInt;
      this.optionalIndex = optionalIndex;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerParam, Object changedParam) {
      Composer composer = (Composer)composerParam;
      ((Integer)changedParam).getClass();
      // OR-ing 1 sets the lowest changed bit, so the replayed call is treated as forced rather
      // than skipped. updateChangedFlags then normalises the stored bits before they are passed
      // on, and the Integer that Compose supplies is not used.
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      Integer optionalIndex = this.optionalIndex;
      this.fragment.MapHeadPortraitMark(this.boxScope, this.firstInt, this.secondInt, optionalIndex, composer, updateChangedFlags);
      return Unit.INSTANCE;
   }
}
