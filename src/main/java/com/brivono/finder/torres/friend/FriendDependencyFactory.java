/*
 * Builds an object chosen by kind, creating it anew on each invocation. Kinds 0 to 5 give TRUE, an
 * IO-dispatcher coroutine scope, a MainPage, a mutable copy of all stored news media, a recall
 * notification helper with its receivers registered, and a SplashPage; any other kind gives a
 * CityAdapter.
 */
package com.brivono.finder.torres.friend;

import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.global.localnews.db.NewsDatabase;
import com.brivono.finder.torres.App;
import com.brivono.finder.torres.map.MainPage;
import com.brivono.finder.torres.recall.RecallNotificationHelper;
import com.brivono.finder.torres.splash.SplashPage;

import app.subway.CityAdapter;

public final class FriendDependencyFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public FriendDependencyFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.TRUE;
            case 1:
                // The scope has no parent job, so its coroutines run until whoever holds the scope
                // cancels it.
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
            case 2:
                return new MainPage();
            case 3:
                // The database query runs on the calling thread, and toMutableList returns a
                // separate list that the caller may change.
                return kotlin.collections.CollectionsKt.toMutableList(NewsDatabase.DatabaseProvider.INSTANCE.getDatabase(App.Companion.getAppHelper()).watcherDao().getAllNewsMedia());
            case 4:
                RecallNotificationHelper recallNotificationHelper = new RecallNotificationHelper();
                RecallNotificationHelper.RecallRemoveReceiver recallRemoveReceiver = new RecallNotificationHelper.RecallRemoveReceiver();
                // Each invocation registers a new pair of receivers on the application context,
                // one for the delete action and one for the cancel action, so invoking kind 4
                // twice registers two pairs.
                RecallNotificationHelper.RecallCancelReceiver recallCancelReceiver = new RecallNotificationHelper.RecallCancelReceiver();
                // Not exported, so only broadcasts from this app reach the receivers.
                ContextCompat.registerReceiver(App.Companion.getAppHelper(), recallRemoveReceiver, new IntentFilter(RecallNotificationHelper.deleteAction), ContextCompat.RECEIVER_NOT_EXPORTED);
                ContextCompat.registerReceiver(App.Companion.getAppHelper(), recallCancelReceiver, new IntentFilter(RecallNotificationHelper.cancelAction), ContextCompat.RECEIVER_NOT_EXPORTED);
                return recallNotificationHelper;
            case 5:
                return new SplashPage();
            default:
                return new CityAdapter();
        }
    }
}
