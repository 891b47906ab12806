/*
 * Restarts a two-argument composable when Compose re-runs its scope: first and second hold the
 * call's arguments, kind chooses which of four functions receives them, and changed keeps the
 * original mask. Kinds 0 and 1 call a member on the page held in first, while 2 and 3 call static
 * functions that take both fields as plain arguments.
 */
package com.brivono.finder.torres.country.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import com.brivono.finder.torres.country.viewmodel.SelectCountryCodeViewModel;
import com.brivono.finder.torres.dialog.LoadingDialogKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import rating.ui.MapDistanceState;
import rating.ui.RatingDialogPage;

public final class CountryPageComposable implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final int changed;

   /**
    * The argument order differs from the field order: changed comes first and kind third, so call
    * sites must follow this signature.
    */
   public CountryPageComposable(int changed, Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int flags;
      switch (this.kind) {
         case 0:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((CountryPage)this.first).SearchContent((Modifier)this.second, composer, flags, 0);
            break;
         case 1:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((SelectCountryCodePage)this.first).Root((SelectCountryCodeViewModel)this.second, composer, flags, 0);
            break;
         case 2:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            LoadingDialogKt.LoadingDialog((MutableState)this.first, (DialogProperties)this.second, composer, flags, 0);
            break;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            RatingDialogPage.RatingContent((MapDistanceState)this.first, (MutableState)this.second, composer, flags);
      }

      return Unit.INSTANCE;
   }
}
