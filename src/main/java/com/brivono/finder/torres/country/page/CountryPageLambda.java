/*
 * Replays one of three composables that take an owner plus two captured values, all held as Object
 * and cast on each invoke. Kind 0 redraws CountryPage.Banner, kind 1 MainPage.OnMainLayout with
 * its view model and activity, and any other kind calls MainWeatherFragment.AqiItem inside a
 * RowScope. The changed mask is kept from the first call and replayed with bit 0 set.
 */
package com.brivono.finder.torres.country.page;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.map.MainMapActivity;
import com.brivono.finder.torres.map.MainPage;
import com.brivono.finder.torres.map.MainMapViewModel;
import com.brivono.finder.torres.weather.MainWeatherFragment;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import weather.model.AqiItem;

// Recompose callback: kind selects which captured composable call is replayed
public final class CountryPageLambda implements Function2 {
   public final int kind;
   public final Object owner;
   public final Object first;
   public final Object second;
   public final int changed;

   /**
    * Nothing is checked here; a first or second of the wrong type only fails with
    * ClassCastException when invoke runs that kind.
    */
   public CountryPageLambda(Object owner, Object first, Object second, int changed, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      switch (this.kind) {
         case 0: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            Modifier modifier = (Modifier)this.first;
            CountryViewModel viewModel = (CountryViewModel)this.second;
            ((CountryPage)this.owner).Banner(modifier, viewModel, composer, flags, 0);
            break;
         }
         case 1: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            MainMapViewModel uiState = (MainMapViewModel)this.first;
            MainMapActivity activity = (MainMapActivity)this.second;
            ((MainPage)this.owner).OnMainLayout(uiState, activity, composer, flags);
            break;
         }
         default: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            AqiItem item = (AqiItem)this.second;
            MainWeatherFragment fragment = (MainWeatherFragment)this.owner;
            RowScopeInstance rowScope = (RowScopeInstance)this.first;
            fragment.AqiItem(rowScope, item, composer, flags);
         }
      }

      return Unit.INSTANCE;
   }
}
