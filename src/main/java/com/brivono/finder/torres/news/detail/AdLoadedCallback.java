/*
 * Callback for loading an ad into one expandable item. When it receives a non-null AdsHolder, it
 * puts the ad's view into that item and tells the activity's adapter to rebind the item at the
 * stored position.
 */
package com.brivono.finder.torres.news.detail;

import android.view.View;

import com.zenralix.uniads.AdsHolder;

import kotlin.Unit;

import com.zenralix.uniads.AdLoadResult;

import news.model.ExpandableItem;

import kotlin.jvm.functions.Function1;

public final class AdLoadedCallback implements Function1<Object, Unit> {
   public final ExpandableItem holder;
   public final NewsDetailActivity activity;
   public final int position;

   public AdLoadedCallback(ExpandableItem holder, NewsDetailActivity activity, int position) {
      this.holder = holder;
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final Unit invoke(Object value) {
      AdsHolder ads = (AdsHolder)value;
      // A null result leaves both the item and the adapter untouched.
      if (ads != null) {
         View view = ((AdLoadResult)ads.get()).getView();
         this.holder.setView(view);
         this.activity.getAdapter().notifyItemChanged(this.position);
      }

      return Unit.INSTANCE;
   }
}
