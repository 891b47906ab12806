/*
 * Captures a view model and an int, and when invoked writes that int into the view model's step
 * state; for example, a captured 2 sets the step to 2.
 */
package com.brivono.finder.torres.friend;

public final class SetFriendIntValueAction implements kotlin.jvm.functions.Function0 {
    public final int value;
    public final FriendEditViewModel viewModel;

    public SetFriendIntValueAction(FriendEditViewModel friendEditViewModel, int value) {
        this.viewModel = friendEditViewModel;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.getStep().setIntValue(this.value);
        return kotlin.Unit.INSTANCE;
    }
}
