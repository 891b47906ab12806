/*
 * Receives the city list and switches the screen between two views: an empty list shows the
 * compose view and hides the recycler, while a non-empty one does the reverse and hands the list
 * to the CityAdapter.
 */
package com.brivono.finder.torres.subway;

import java.util.List;

import app.subway.CityAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CityListObserver implements Function1<Object, Unit> {

    public final SelectCityActivity activity;

    public CityListObserver(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // A null value would throw at isEmpty, since it is not checked.
        List list = (List) obj;
        SelectCityActivity selectCityActivity = this.activity;
        if (list.isEmpty()) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE.
            selectCityActivity.getBinding().composeView.setVisibility(0);
            selectCityActivity.getBinding().composeView.setVisibility(0);
            selectCityActivity.getBinding().recyclerView.setVisibility(8);
        } else {
            selectCityActivity.getBinding().composeView.setVisibility(8);
            selectCityActivity.getBinding().composeView.setVisibility(8);
            selectCityActivity.getBinding().recyclerView.setVisibility(0);
            ((CityAdapter) selectCityActivity.getAdapter()).setList(list);
        }
        return Unit.INSTANCE;
    }
}
