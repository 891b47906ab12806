package com.brivono.finder.torres.subway;

import com.brivono.finder.torres.ui.state.UiState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Loads the city list again.
 */
public final class LoadCityDataAction implements Function0 {

    public final SelectCityViewModel viewModel;

    public LoadCityDataAction(SelectCityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = SelectCityActivity.$stable;
        SelectCityViewModel viewModel = this.viewModel;
        // LOADING is set first, so observers see loading before any result of the city load.
        viewModel.uiState.setValue(UiState.LOADING);
        viewModel.loadData();
        return Unit.INSTANCE;
    }
}
