/*
 * Listens for preference edits and, when the "scenes" key changes and the parser says its own
 * context needs fresh news, calls freshNewsInNeed.
 */
package com.brivono.finder.torres.recall;

import android.content.SharedPreferences;


public final class SceneChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final RecallPolicyParser parser;

    public SceneChangeListener(RecallPolicyParser parser) {
        this.parser = parser;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Because of the short-circuit, needsFreshNews is checked only for the "scenes" key; every
        // other key is ignored.
        if ("scenes".equals(key) && this.parser.needsFreshNews(this.parser.context)) {
            this.parser.freshNewsInNeed();
        }
    }
}
