/*
 * Retry action for city selection: it sets the view model's UI state to LOADING, then passes its
 * viewModelScope and a new loadData block to the coroutine call.
 */
package com.brivono.finder.torres.subway;

import androidx.lifecycle.ViewModelKt;

import com.brivono.finder.torres.ui.state.UiState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlinx.coroutines.r0_2;

public final class LoadCityDataAction implements Function0 {

    public final SelectCityViewModel viewModel;

    public LoadCityDataAction(SelectCityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = SelectCityActivity.DEFAULT_STATE;
        SelectCityViewModel viewModel = this.viewModel;
        // LOADING is set before the load work is handed off, so observers see it first.
        viewModel.uiState.setValue(UiState.LOADING);
        kotlinx.coroutines.f.b(ViewModelKt.getViewModelScope(viewModel), r0_2.b, null, new SelectCityViewModel$loadData$1(viewModel, null), 2);
        return Unit.INSTANCE;
    }
}
