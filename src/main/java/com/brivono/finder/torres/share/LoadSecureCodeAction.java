package com.brivono.finder.torres.share;

import androidx.lifecycle.ViewModelKt;

import com.brivono.finder.torres.ui.state.UiState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Starts a secure code load for the view model.
 */
public final class LoadSecureCodeAction implements Function0 {

    public final ShareSecureCodeViewModel viewModel;

    public LoadSecureCodeAction(ShareSecureCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ShareSecureCodeViewModel viewModel = this.viewModel;
        // LOADING is set first, so observers see loading before the secure code is loaded again.
        viewModel.uiState.setValue(UiState.LOADING);
        kotlinx.coroutines.f.b(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.internal.p_2.a, null, new ShareSecureCodeViewModel$loadSecureCodeAndUpdateUiState$1(viewModel, null), 2);
        return Unit.INSTANCE;
    }
}
