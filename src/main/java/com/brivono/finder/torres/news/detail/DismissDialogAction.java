/*
 * Action that closes an optional ad dialog and then, in that order, calls resetShows on the ad
 * session gate and sets the ad interval for the given news detail activity and message.
 */
package com.brivono.finder.torres.news.detail;

import androidx.fragment.app.DialogFragment;

import app.ads2.AdDialogFragment;
import app.ads2.AdLoader2;
import app.ads2.AdSessionGate;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
   public final AdDialogFragment dialog;
   public final NewsDetailActivity activity;
   public final String message;

   public DismissDialogAction(AdDialogFragment dialog, NewsDetailActivity activity, String message) {
      this.dialog = dialog;
      this.activity = activity;
      this.message = message;
   }

   @Override
   public final Object invoke() {
      DialogFragment dialog = this.dialog;
      // With no dialog, only the reset and interval steps happen.
      if (dialog != null) {
         dialog.dismissAllowingStateLoss();
      }

      AdSessionGate.INSTANCE.resetShows();
      AdLoader2.INSTANCE.setAdInterval(this.activity, this.message);
      return Unit.INSTANCE;
   }
}
