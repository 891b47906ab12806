/*
 * Sends a tap on the subway map's back view to SubwayMapActivity.onBackPressed.
 */
package com.brivono.finder.torres.subway;

import android.view.View;

public final class SubwayMapBackClickListener implements View.OnClickListener {

    public final SubwayMapActivity activity;

    public SubwayMapBackClickListener(SubwayMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
