/*
 * Click handler for a friend's details entry. It clears one analytics key, wraps the context and
 * user info in a MainClickAction of kind 0, and hands that action to the view model's
 * openPageIfAllowed together with the fragment and a page key.
 */
package com.brivono.finder.torres.main;

import android.content.Context;

import app.analytics.EventTracker;
import tracking.nano.Track;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FriendDetailsClick implements Function0 {
   public final MainViewModel owner;
   public final TrackListFragment fragment;
   public final Context context;
   public final Track.TrackUserInfo userInfo;

   public FriendDetailsClick(MainViewModel owner, TrackListFragment fragment, Context context, Track.TrackUserInfo userInfo) {
      this.owner = owner;
      this.fragment = fragment;
      this.context = context;
      this.userInfo = userInfo;
   }

   @Override
   public final Object invoke() {
      EventTracker.clearKey(null, "event_friend_details_click");
      MainClickAction clickAction = new MainClickAction(0, this.context, this.userInfo);
      MainViewModel owner = this.owner;
      TrackListFragment fragment = this.fragment;
      // The click action object goes in, not the result of running it, so openPageIfAllowed
      // decides whether and when it runs.
      owner.openPageIfAllowed(fragment, "main_friend_details_page_standalone", clickAction);
      return Unit.INSTANCE;
   }
}
