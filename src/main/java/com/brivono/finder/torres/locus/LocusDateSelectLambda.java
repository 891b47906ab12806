package com.brivono.finder.torres.locus;

import androidx.lifecycle.ViewModelKt;

import java.util.Date;

import kotlin.Unit;

import kotlinx.coroutines.r0_2;

public final class LocusDateSelectLambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 onResult;
    public final MapLocusViewModel viewModel;

    public LocusDateSelectLambda(kotlin.jvm.functions.Function1 onResult, MapLocusViewModel viewModel) {
        this.onResult = onResult;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Epoch milliseconds; a null value fails on unboxing.
        long it = (Long) obj;
        // onResult receives false before any state changes.
        this.onResult.invoke(Boolean.FALSE);
        MapLocusViewModel mapLocusViewModel = this.viewModel;
        // Set before the request block and updateDateRange, so both can read the new date.
        mapLocusViewModel.currentDate = new Date(it);
        kotlinx.coroutines.f.b(ViewModelKt.getViewModelScope(mapLocusViewModel), r0_2.b, null, new MapLocusViewModel$requestNetData$1(mapLocusViewModel, null), 2);
        mapLocusViewModel.updateDateRange();
        return Unit.INSTANCE;
    }
}
