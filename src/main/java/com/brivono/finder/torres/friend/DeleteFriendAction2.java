/*
 * Deletes the friend held in a user-info state: it marks the settings view model as changing,
 * launches the deletion in the view model's scope and clears the selected user.
 */
package com.brivono.finder.torres.friend;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import tracking.nano.Track;

public final class DeleteFriendAction2 implements kotlin.jvm.functions.Function0 {
    public final State userInfoState;
    public final FriendSettingViewModel viewModel;

    public DeleteFriendAction2(FriendSettingViewModel friendSettingViewModel, State state) {
        this.viewModel = friendSettingViewModel;
        this.userInfoState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The value is captured once, so the coroutine deletes the user seen when the action ran,
        // even if the state changes later.
        Track.TrackUserInfo userInfo = (Track.TrackUserInfo) this.userInfoState.getValue();
        FriendSettingViewModel friendSettingViewModel = this.viewModel;
        if (userInfo != null) {
            MutableState<Boolean> mutableState = friendSettingViewModel.isChangingTrack();
            Boolean bool = Boolean.TRUE;
            mutableState.setValue(bool);
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(friendSettingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteAction(userInfo, friendSettingViewModel).run(continuation));
        }
        // Runs even when no user info is present, and runs before the launched deletion finishes
        // because launch returns at once.
        friendSettingViewModel.getSelectedUser().setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
