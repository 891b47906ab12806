package com.zenralix.uniads;

import java.util.HashMap;

/**
 * Extra values a caller may hand to a page load, by key, and the type each key takes.
 */
public final class UniAdsExtensions {
    public static final HashMap<String, Class<?>> registry = new HashMap<>();

    public static void register(Class<?> type, String key) {
        registry.put(key, type);
    }

    /**
     * "reward_verify": run when a rewarded ad grants its reward.
     */
    public interface Action {
        void execute();
    }

    /**
     * "admob_native_res": the layout resource a native ad is drawn with; 0 keeps the default.
     */
    public interface Versioned {
        int getVersion();
    }
}
