/*
 * Restarts one of four composables on recomposition: 0 FindPhoneNumberWidget.RotationAnim, 1
 * FriendSettingActivity.Content, 2 TrafficFlowPage.Content, and any other kind
 * MainWeatherFragment.WeatherScaffold. invoke casts owner to that type and calls it with the given
 * Composer. Each call gets the mask saved at construction with bit 0 set, passed through
 * updateChangedFlags, and the second invoke argument is ignored.
 */
package com.brivono.finder.torres.country.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.brivono.finder.torres.friend.FriendSettingActivity;
import com.brivono.finder.torres.traffic.TrafficFlowPage;
import com.brivono.finder.torres.weather.MainWeatherFragment;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CountryComposeLambda implements Function2 {
   public final int kind;
   public final Object owner;
   /**
    * Changed mask captured from the original call; it is final, so every restart replays the same
    * value.
    */
   public final int changed;

   public CountryComposeLambda(Object owner, int changed, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int flags;
      switch (this.kind) {
         case 0:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((FindPhoneNumberWidget)this.owner).RotationAnim(composer, flags);
            break;
         case 1:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((FriendSettingActivity)this.owner).Content(composer, flags);
            break;
         case 2:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((TrafficFlowPage)this.owner).Content(composer, flags);
            break;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((MainWeatherFragment)this.owner).WeatherScaffold(composer, flags);
      }

      return Unit.INSTANCE;
   }
}
