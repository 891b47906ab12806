/*
 * Restart lambda for one CardBottom call in a Column. It captures the column scope, title,
 * timestamp, selected state, subtitle and change flags, and replays CardBottom with them whenever
 * Compose recomposes the scope that owns it.
 */
package com.brivono.finder.torres.main;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TrackTextLambda implements Function2 {
   public final TrackListFragment fragment;
   public final ColumnScopeInstance columnScope;
   public final String title;
   /**
    * Kept as a long and passed through as is; this class does no conversion on it.
    */
   public final long timestamp;
   public final boolean selected;
   public final String subtitle;
   public final int changedBits;

   public TrackTextLambda(TrackListFragment fragment, ColumnScopeInstance columnScope, String title, long timestamp, boolean selected, String subtitle, int changedBits) {
      this.fragment = fragment;
      this.columnScope = columnScope;
      this.title = title;
      this.timestamp = timestamp;
      this.selected = selected;
      this.subtitle = subtitle;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerParam, Object changedParam) {
      Composer composer = (Composer)composerParam;
      ((Integer)changedParam).getClass();
      // Only the stored flags matter. The Integer from Compose is checked for null by the cast and
      // getClass in the previous statement, and then dropped.
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
      boolean selected = this.selected;
      String subtitle = this.subtitle;
      this.fragment.CardBottom(this.columnScope, this.title, this.timestamp, selected, subtitle, composer, updateChangedFlags);
      return Unit.INSTANCE;
   }
}
