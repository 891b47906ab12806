/*
 * Supplier whose kind picks what it builds on each call: a new month/day date formatter for the
 * default locale, a new CommSimplifyFunPage, or the preferences store named common for the app
 * context.
 */
package com.brivono.finder.torres.news.detail;

import com.brivono.finder.torres.App;
import com.brivono.finder.torres.simplify.CommSimplifyFunPage;

import prefs.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
   // 0: date format, 1: simplify page, otherwise: "common" preferences
   public final int kind;

   public ServiceFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 and 1 return a fresh object on every invocation, so callers that want one shared
      // instance must cache it.
      switch (this.kind) {
         case 0:
            return new SimpleDateFormat("MM/dd", Locale.getDefault());
         case 1:
            return new CommSimplifyFunPage();
         default:
            return AppPreferences.from(App.Companion.getContext()).get("common");
      }
   }
}
