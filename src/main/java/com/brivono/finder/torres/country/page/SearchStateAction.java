/*
 * Handles two button actions chosen by kind. Kind 0 checks the CountryViewModel search state in
 * first: after an error or a success it resets to SEARCH_IDE through the Function1 in second;
 * otherwise it backs out of the Activity in context. Any other kind runs the Function0 in first,
 * then sends a CopySendAction built with context to the MainMapViewModel in second.
 */
package com.brivono.finder.torres.country.page;

import android.app.Activity;
import android.content.Context;

import com.brivono.finder.torres.country.viewmodel.CountryViewModel;
import com.brivono.finder.torres.map.MainMapViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SearchStateAction implements Function0<Unit> {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Context context;

   public SearchStateAction(int kind, Context context, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.context = context;
   }

   @Override
   public final Unit invoke() {
      switch (this.kind) {
         case 0:
            CountryViewModel.SearchState target;
            // ERROR and SUCCESS both fall through to the reset below, and any other state,
            // including null, breaks out and skips it. For example, SEARCH_IDE itself leads to
            // onBackPressed rather than a second reset.
            handled: {
               target = CountryViewModel.SearchState.SEARCH_ERROR;
               CountryViewModel.SearchState current = (CountryViewModel.SearchState)this.first;
               if (current != target) {
                  target = CountryViewModel.SearchState.SEARCH_SUCCESS;
                  if (current != target) {
                     // No finished search to reset: leave the screen instead
                     Context ctx = this.context;
                     // If context is not an Activity, kind 0 does nothing at all.
                     if (ctx instanceof Activity) {
                        ((Activity)ctx).onBackPressed();
                        break handled;
                     }

                     break handled;
                  }
               }

               target = CountryViewModel.SearchState.SEARCH_IDE;
               ((Function1)this.second).invoke(target);
            }

            return Unit.INSTANCE;
         default:
            ((Function0)this.first).invoke();
            MainMapViewModel.MapAction.CopySendAction action = new MainMapViewModel.MapAction.CopySendAction(this.context);
            ((MainMapViewModel)this.second).handleAction(action);
            return Unit.INSTANCE;
      }
   }
}
