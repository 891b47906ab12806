/*
 * Re-executes one of three captured composable calls whose receiver is in first and whose single
 * argument is in second. Kind 0 calls FindPhoneNumberWidget.SearchIngContent, 1 calls
 * MapLocusPage.itemTextView, and any other kind calls AdLoadingActivity.LottieView. The saved
 * changed mask is replayed with bit 0 set through updateChangedFlags.
 */
package com.brivono.finder.torres.country.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.brivono.finder.torres.locus.MapLocusPage;
import com.brivono.finder.torres.simplify.AdLoadingActivity;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PageComposeLambda implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final int changed;

   /**
    * changed comes first and kind third in this signature, the same order as in
    * CountryPageComposable.
    */
   public PageComposeLambda(int changed, Object first, int kind, Object second) {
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
            ((FindPhoneNumberWidget)this.first).SearchIngContent((Modifier)this.second, composer, flags, 0);
            break;
         case 1:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((MapLocusPage)this.first).itemTextView((String)this.second, composer, flags);
            break;
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ((AdLoadingActivity)this.first).LottieView((Modifier)this.second, composer, flags, 0);
      }

      return Unit.INSTANCE;
   }
}
