/*
 * Restarts one of two composables that take a Modifier and one more argument. Each constructor
 * fixes kind for its owner type: the SelectCountryCodePage one sets 0 and leads to TitleBar with a
 * CountryViewModel, and the NearbyPlacesActivity one sets 1 and leads to CardTitle with a String.
 * Because only the constructors set kind, the casts in invoke match what was stored.
 */
package com.brivono.finder.torres.country.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.nearby.NearbyPlacesActivity;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class NearbyComposeLambda implements Function2 {
   public final int kind;
   public final Object owner;
   public final Modifier modifier;
   /**
    * Typed Object because it holds a CountryViewModel for kind 0 and a String for kind 1.
    */
   public final Object argument;
   public final int changed;

   public NearbyComposeLambda(SelectCountryCodePage owner, Modifier modifier, CountryViewModel argument, int changed) {
      this.kind = 0;
      this.owner = owner;
      this.modifier = modifier;
      this.argument = argument;
      this.changed = changed;
   }

   public NearbyComposeLambda(NearbyPlacesActivity owner, String argument, Modifier modifier, int changed) {
      this.kind = 1;
      this.owner = owner;
      this.argument = argument;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int flags;
      switch (this.kind) {
         case 0:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((SelectCountryCodePage)this.owner).TitleBar(this.modifier, (CountryViewModel)this.argument, composer, flags, 0);
            break;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            // Here the text comes before the modifier, unlike the argument order in TitleBar.
            String text = (String)this.argument;
            ((NearbyPlacesActivity)this.owner).CardTitle(text, this.modifier, composer, flags);
      }

      return Unit.INSTANCE;
   }
}
