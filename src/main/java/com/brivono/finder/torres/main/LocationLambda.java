/*
 * Restart lambda that replays one GoogleMapInner call for a fixed latitude and longitude pair
 * whenever Compose recomposes its scope. The map content is redrawn with the coordinates captured
 * when the lambda was built.
 */
package com.brivono.finder.torres.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LocationLambda implements Function2 {
   public final TrackListFragment fragment;
   public final double latitude;
   public final double longitude;
   public final int changedBits;

   public LocationLambda(TrackListFragment fragment, double latitude, double longitude, int changedBits) {
      this.fragment = fragment;
      this.latitude = latitude;
      this.longitude = longitude;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerParam, Object changedParam) {
      Composer composer = (Composer)composerParam;
      ((Integer)changedParam).intValue();
      // The incoming changed value is ignored. The stored bits, with the lowest bit set, force the
      // replayed call to run.
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      this.fragment.GoogleMapInner(this.latitude, this.longitude, composer, updateChangedFlags);
      return Unit.INSTANCE;
   }
}
