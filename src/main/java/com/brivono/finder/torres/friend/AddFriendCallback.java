/*
 * Deferred success step for adding a friend: when invoked, it emits an AddFriendSuccess event on
 * the edit view model with the first user in the captured result's data.
 */
package com.brivono.finder.torres.friend;

import com.brivono.finder.torres.manager.DataManager.TrackResult;

public final class AddFriendCallback implements kotlin.jvm.functions.Function0 {
    public final TrackResult friendRequest;
    public final FriendEditViewModel viewModel;

    public AddFriendCallback(FriendEditViewModel friendEditViewModel, TrackResult trackResult) {
        this.viewModel = friendEditViewModel;
        this.friendRequest = trackResult;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index 0 assumes the result holds at least one user; an empty users array throws here.
        this.viewModel.emit(new FriendEditViewModel.UiEvent.AddFriendSuccess(this.friendRequest.getData().users[0]));
        return kotlin.Unit.INSTANCE;
    }
}
