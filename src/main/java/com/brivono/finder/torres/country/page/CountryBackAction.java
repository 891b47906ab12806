/*
 * Runs one of three no-argument callbacks picked by kind against a stored owner and returns Unit:
 * a tracked search on a CountryViewModel, or a back navigation on an AddFriendActivity or
 * MapLocusActivity.
 */
package com.brivono.finder.torres.country.page;

import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.friend.AddFriendActivity;
import com.brivono.finder.torres.locus.MapLocusActivity;

import app.analytics.EventTracker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CountryBackAction implements Function0 {
   public final int kind;
   public final Object owner;

   public CountryBackAction(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // The EventTracker call comes before the search, so it happens even if
            // searchPhoneNumber throws.
            EventTracker.clearKey(null, "event_check_current_location_click");
            ((CountryViewModel)this.owner).searchPhoneNumber();
            break;
         case 1:
            ((AddFriendActivity)this.owner).getOnBackPressedDispatcher().onBackPressed();
            break;
         default:
            ((MapLocusActivity)this.owner).onBackPressed();
      }

      return Unit.INSTANCE;
   }
}
