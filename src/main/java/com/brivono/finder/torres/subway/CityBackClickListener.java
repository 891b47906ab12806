/*
 * Sends a tap on the city screen's back view to SelectCityActivity.onBackPressed.
 */
package com.brivono.finder.torres.subway;

import android.view.View;

public final class CityBackClickListener implements View.OnClickListener {

    public final SelectCityActivity activity;

    public CityBackClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
