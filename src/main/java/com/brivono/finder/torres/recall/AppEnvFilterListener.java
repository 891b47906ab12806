package com.brivono.finder.torres.recall;

import android.content.SharedPreferences;

import com.brivono.finder.torres.App;

import prefs.AppPreferences;

/**
 * Raises RecallFlags.enabled when the app environment filter key changes; any other key, or a null
 * key, is ignored.
 */
public final class AppEnvFilterListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("key_fsi_app_env_filter".equals(key)) {
            // The stored value is read but not used; only the flag is raised.
            AppPreferences.getInstance(App.AppHelper.getInstance()).getPrefs("page_recall").getInt("key_fsi_app_env_filter", 0);
            RecallFlags.enabled = true;
        }
    }
}
