package com.brivono.finder.torres.news.detail;

import android.view.View;

import com.zenralix.uniads.AdsHolder;

import kotlin.Unit;

import com.zenralix.uniads.AdLoadResult;

import refs.ViewRef;

import kotlin.jvm.functions.Function1;

/**
 * Puts a loaded ad view into holder and refreshes only that adapter position.
 */
public final class AdLoadedCallback implements Function1<Object, Unit> {
   public final ViewRef holder;
   public final NewsDetailActivity activity;
   public final int position;

   public AdLoadedCallback(ViewRef holder, NewsDetailActivity activity, int position) {
      this.holder = holder;
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final Unit invoke(Object value) {
      AdsHolder ads = (AdsHolder)value;
      NewsDetailActivity.IntentFactory companion = NewsDetailActivity.companion;
      // A null result means no ad, and holder and adapter stay untouched.
      if (ads != null) {
         View view = ((AdLoadResult)ads.get()).getView();
         this.holder.view = view;
         this.activity.adapter.notifyItemChanged(this.position);
      }

      return Unit.INSTANCE;
   }
}
