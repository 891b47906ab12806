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
        // Exactly one view stays visible: the empty view for an empty list, the city list
        // otherwise. Loading is hidden in both cases.
        List list = (List) obj;
        int i = SelectCityActivity.DEFAULT_STATE;
        SelectCityActivity selectCityActivity = this.activity;
        if (list.isEmpty()) {
            selectCityActivity.getBinding().emptyView.setVisibility(0);
            selectCityActivity.getBinding().loadingView.setVisibility(8);
            selectCityActivity.getBinding().cityList.setVisibility(8);
        } else {
            selectCityActivity.getBinding().emptyView.setVisibility(8);
            selectCityActivity.getBinding().loadingView.setVisibility(8);
            selectCityActivity.getBinding().cityList.setVisibility(0);
            ((CityAdapter) selectCityActivity.adapterLazy.getValue()).setItems(list);
        }
        return Unit.INSTANCE;
    }
}
