package com.brivono.finder.torres.recall;

import android.content.SharedPreferences;

import kotlinx.coroutines.d1_2;
import kotlinx.coroutines.r0_2;

public final class SceneChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final RecallPolicyParser parser;

    public SceneChangeListener(RecallPolicyParser parser) {
        this.parser = parser;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only a change to "scenes" can start the fresh-news job, and only while the parser's
        // context still needs fresh news.
        if ("scenes".equals(key) && RecallPolicyParser.needsFreshNews(this.parser.context)) {
            kotlinx.coroutines.f.b(d1_2.a, r0_2.b, null, new RecallPolicyParser$freshNewsInNeed$1(this.parser, null), 2);
        }
    }
}
