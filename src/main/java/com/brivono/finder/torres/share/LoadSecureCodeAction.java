/*
 * Retry action for the QR view model: it sets the UI state to LOADING and then calls
 * loadSecureCodeAndUpdateUiState.
 */
package com.brivono.finder.torres.share;

import androidx.lifecycle.ViewModelKt;

import com.brivono.finder.torres.ui.state.UiState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LoadSecureCodeAction implements Function0 {

    public final QrViewModel viewModel;

    public LoadSecureCodeAction(QrViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        QrViewModel viewModel = this.viewModel;
        // LOADING is set before the load call runs, so observers see the loading state first.
        viewModel.getUiState().setValue(UiState.LOADING);
        ShareSecureCodeViewModelLoadSecureCodeAndUpdateUiStateKt.loadSecureCodeAndUpdateUiState(viewModel);
        return Unit.INSTANCE;
    }
}
