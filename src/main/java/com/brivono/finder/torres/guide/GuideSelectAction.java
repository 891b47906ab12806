/*
 * Runs one of two selection callbacks by kind. Kind 0 passes the list item at the current index to
 * an optional Function1; any other kind runs a click callback and then sends an AddFriendAction
 * for the activity to the map view model.
 */
package com.brivono.finder.torres.guide;

import android.app.Activity;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.brivono.finder.torres.map.MainMapViewModel;

public final class GuideSelectAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final int kind;
    /**
     * A nullable Function1 for kind 0 and a non-null Function0 otherwise; receiver is the
     * SnapshotStateList or the MainMapViewModel, and argument the MutableIntState or the Activity.
     */
    public final kotlin.Function lazyCallback;
    public final java.lang.Object receiver;
    public final java.lang.Object argument;

    public GuideSelectAction(final kotlin.Function lazyCallback, final java.lang.Object receiver, final java.lang.Object argument, final int kind) {
        this.kind = kind;
        this.lazyCallback = lazyCallback;
        this.receiver = receiver;
        this.argument = argument;
    }

    @java.lang.Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0: {
                final kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.lazyCallback;
                if (onSelect != null) {
                    // The index is read at click time, not when this action was built; an index
                    // outside the list makes get throw IndexOutOfBoundsException.
                    final int index = ((MutableIntState) this.argument).getIntValue();
                    onSelect.invoke(((SnapshotStateList) this.receiver).get(index));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.lazyCallback;
                // The click callback runs before the friend action is dispatched, and a throw from
                // it stops the dispatch.
                onClick.invoke();
                final MainMapViewModel.MapAction.AddFriendAction action = new MainMapViewModel.MapAction.AddFriendAction((Activity) this.argument);
                ((MainMapViewModel) this.receiver).handleAction(action);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
