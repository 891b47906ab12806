/*
 * Zero-argument action whose payload and cast target depend on kind. Kind 0 treats the activity as
 * a NewsDetailActivity and the payload as a News item, which it passes to openNewsWeb. Any other
 * kind treats them as a ShareSecureCodeActivity and a code string, builds a two-line plain-text
 * message and starts the system chooser.
 */
package com.brivono.finder.torres.news.detail;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import androidx.fragment.app.FragmentActivity;

import app.analytics.EventTracker;

import com.global.localnews.db.News;
import com.zenralix.matrix.SystemInfo;
import com.brivono.finder.torres.share.ShareSecureCodeActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NewsShareAction implements Function0 {
   // 0: open the news item, otherwise: share the secure code
   public final int kind;
   public final FragmentActivity activity;
   public final Object payload;

   public NewsShareAction(FragmentActivity activity, Object payload, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      Object payload = this.payload;
      FragmentActivity hostActivity = this.activity;
      switch (this.kind) {
         case 0:
            NewsDetailActivity activity = (NewsDetailActivity) hostActivity;
            // The item is opened only while SystemInfo reports the activity as alive, so a late
            // call after it finishes does nothing.
            if (SystemInfo.isActivityAlive(activity)) {
               activity.openNewsWeb((News) payload);
            }
            return Unit.INSTANCE;
         default:
            EventTracker.clearKey(null, "event_share_secure_code_click");
            Context context = (ShareSecureCodeActivity) hostActivity;
            context.getClass();
            // The text is one resource string, a newline, then a second resource string formatted
            // with the code. Converting to SpannedString and then toString drops any spans, so
            // only plain text goes into the extra.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(context.getString(2131952341));
            builder.append("\n");
            builder.append(context.getString(2131952315, (String) payload));
            SpannedString string = new SpannedString(builder);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", string.toString());
            // Any exception from starting the chooser is swallowed, and the action still returns
            // Unit.
            try {
               context.startActivity(Intent.createChooser(intent, null));
            } catch (Exception ignored) {
            }

            return Unit.INSTANCE;
      }
   }
}
