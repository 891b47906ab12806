/*
 * Handles the next step of adding a friend. It checks the nickname held by the view model and,
 * when one is present, starts an asynchronous existence check in the view model's coroutine scope.
 */
package com.brivono.finder.torres.friend;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

public final class AddFriendNextAction implements kotlin.jvm.functions.Function0 {
    public final AddFriendViewModel viewModel;

    public AddFriendNextAction(AddFriendViewModel addFriendViewModel) {
        this.viewModel = addFriendViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AddFriendViewModel addFriendViewModel = this.viewModel;
        MutableState<String> mutableState = addFriendViewModel.getNickname();
        // An empty nickname stops here with a toast event and leaves the loading flag untouched.
        if (mutableState.getValue().length() == 0) {
            addFriendViewModel.emit(new AddFriendViewModel.UiEvent.ToastAction(2131951657));
        } else {
            // The nickname is read once into a local, so the launched check uses this value even
            // if the field changes afterward.
            String value = mutableState.getValue();
            MutableState<Boolean> loadingState = addFriendViewModel.getLoading();
            Boolean bool = Boolean.TRUE;
            // Loading is raised before launch returns, so the UI shows progress for the whole
            // check; nothing here clears it again.
            loadingState.setValue(bool);
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(addFriendViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> AddFriendNextCheckKt.checkTrackUserExists(value, addFriendViewModel, continuation));
        }
        return kotlin.Unit.INSTANCE;
    }
}
