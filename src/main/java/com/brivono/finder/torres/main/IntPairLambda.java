/*
 * Restart lambda for one MarqueeText call. Compose keeps it with the recompose scope and invokes
 * it with a Composer, and it replays the call with the captured fragment, the two integers and the
 * saved change flags.
 */
package com.brivono.finder.torres.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IntPairLambda implements Function2 {
   public final TrackListFragment fragment;
   public final int firstInt;
   public final int changedBits;
   public final int secondInt;

   public IntPairLambda(TrackListFragment fragment, int firstInt, int changedBits, int secondInt) {
      this.fragment = fragment;
      this.firstInt = firstInt;
      this.changedBits = changedBits;
      this.secondInt = secondInt;
   }

   @Override
   public final Object invoke(Object composerParam, Object changedParam) {
      Composer composer = (Composer)composerParam;
      ((Integer)changedParam).getClass();
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      int firstInt = this.firstInt;
      int secondInt = this.secondInt;
      // secondInt goes last, after the flags, to match MarqueeText's parameter order. All of these
      // are int, so swapping any of them still compiles but passes wrong values.
      this.fragment.MarqueeText(firstInt, composer, updateChangedFlags, secondInt);
      return Unit.INSTANCE;
   }
}
