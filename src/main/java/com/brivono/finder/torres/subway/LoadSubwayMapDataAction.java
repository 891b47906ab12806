/*
 * Retry action for the subway map: it sets the view model's state to LOADING and then calls
 * loadData.
 */
package com.brivono.finder.torres.subway;

import androidx.lifecycle.ViewModelKt;

import com.brivono.finder.torres.ui.state.UiState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LoadSubwayMapDataAction implements Function0 {

    public final SubwayMapViewModel viewModel;

    public LoadSubwayMapDataAction(SubwayMapViewModel subwayMapViewModel) {
        this.viewModel = subwayMapViewModel;
    }

    @Override
    public final Object invoke() {
        SubwayMapViewModel subwayMapViewModel = this.viewModel;
        // Set before loadData so the loading state is in place before the load starts.
        subwayMapViewModel.uiState.setValue(UiState.LOADING);
        subwayMapViewModel.loadData();
        return Unit.INSTANCE;
    }
}
