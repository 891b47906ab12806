package util;

import java.util.HashMap;

/**
 * Map helpers.
 */
public final class MoreMaps {
    private MoreMaps() {
    }

    /**
     * A new HashMap holding the one entry.
     */
    public static <K, V> HashMap<K, V> of(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
