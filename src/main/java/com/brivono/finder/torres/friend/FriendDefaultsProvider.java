/*
 * Returns a default chosen by kind: Unit for 0, a new AdInner built from an empty string for 1,
 * and for any other kind the preferences store named page_ads_control for the app helper.
 */
package com.brivono.finder.torres.friend;

import com.brivono.finder.torres.App;
import com.brivono.finder.torres.share.AdInner;

public final class FriendDefaultsProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public FriendDefaultsProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return new AdInner("");
            default:
                // Each call looks the store up again through AppPreferences.getInstance rather
                // than keeping it.
                return prefs.AppPreferences.getInstance(App.Companion.getAppHelper()).getStore("page_ads_control");
        }
    }
}
