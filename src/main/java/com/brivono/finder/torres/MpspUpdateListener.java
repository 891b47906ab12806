/*
 * Preference-update callback that runs a new App.BaseMPSPUpdateAction at once when app.ready is
 * set, and otherwise stores one in app.pendingAction, replacing whatever was held there.
 */
package com.brivono.finder.torres;

import prefs.AppPreferences;

public final class MpspUpdateListener implements AppPreferences.Callback {
    public final App app;

    public MpspUpdateListener(App app) {
        this.app = app;
    }

    @Override // prefs.AppPreferences.Callback
    public final void onUpdate() {
        App app = this.app;
        if (!app.ready) {
            app.pendingAction = new App.BaseMPSPUpdateAction();
        } else {
            new App.BaseMPSPUpdateAction().run();
        }
    }
}
