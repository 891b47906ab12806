/*
 * Handles a date picked in milliseconds. It first tells onResult false, then sets the view model's
 * current date and empties the shown tracks and the primary path. Next it starts requestNetData in
 * the view model scope on the IO dispatcher, and last it updates the date range.
 */
package com.brivono.finder.torres.locus;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LocusDateSelectLambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 onResult;
    public final MapLocusViewModel viewModel;

    public LocusDateSelectLambda(kotlin.jvm.functions.Function1 onResult, MapLocusViewModel viewModel) {
        this.onResult = onResult;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a non-null Long of epoch milliseconds; a null fails on unboxing.
        long it = (Long) obj;
        this.onResult.invoke(Boolean.FALSE);
        MapLocusViewModel mapLocusViewModel = this.viewModel;
        mapLocusViewModel.setCurrentDate(new Date(it));
        // The picked day's track replaces the one shown; the request below draws it anew.
        mapLocusViewModel.getTracks().clear();
        mapLocusViewModel.getPrimaryPath().setValue(new ArrayList());
        // launch returns at once and the request runs concurrently on IO, so updateDateRange below
        // may run before any fetched data arrives.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mapLocusViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> RequestNetDataKt.requestNetData(mapLocusViewModel, continuation));
        mapLocusViewModel.updateDateRange();
        return Unit.INSTANCE;
    }
}
