/*
 * Zero-argument action whose behaviour is picked by kind, which depends on the constructor used.
 * Kind 0 closes an ad dialog, calls resetShows on the ad session gate and sets an ad interval for
 * a news detail activity and message. Kind 1 raises a recall alert with a message and bundle on a
 * RecallTestActivity. target and extras are typed Object so both variants can share them, and
 * invoke casts them back.
 */
package com.brivono.finder.torres.news.detail;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.ads2.AdDialogFragment;
import app.ads2.AdLoader2;
import app.ads2.AdSessionGate;

import com.brivono.finder.torres.recall.RecallAlertManager;
import com.brivono.finder.torres.recall.RecallTestActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0<Unit> {
   // 0: dismiss the ad dialog of a news page, 1: show a recall alert
   public final int kind;
   public final Object target;
   public final String message;
   public final Object extras;

   /**
    * Builds the recall-alert variant; extras holds the Bundle that is handed to alert.
    */
   public DialogDismissAction(RecallTestActivity target, String message, Bundle extras) {
      this.kind = 1;
      this.target = target;
      this.message = message;
      this.extras = extras;
   }

   @Override
   public final Unit invoke() {
      Object extras = this.extras;
      String message = this.message;
      Object target = this.target;
      switch (this.kind) {
         case 0:
            DialogFragment fragment = (AdDialogFragment) target;
            // A null dialog is skipped, but the gate reset and the interval call still run.
            if (fragment != null) {
               fragment.dismissAllowingStateLoss();
            }
            AdSessionGate.INSTANCE.resetShows();
            AdLoader2.INSTANCE.setAdInterval((NewsDetailActivity) extras, message);
            return Unit.INSTANCE;
         default:
            RecallTestActivity activity = (RecallTestActivity) target;
            activity.getClass();
            RecallAlertManager.Companion.getInstanceLazy().getValue().alert(message, 0, (Bundle) extras, activity);
            return Unit.INSTANCE;
      }
   }

   public DialogDismissAction(AdDialogFragment target, NewsDetailActivity extras, String message) {
      this.kind = 0;
      this.target = target;
      this.extras = extras;
      this.message = message;
   }
}
