// Stands in for MVPArms' IntelligentCache: a map-backed Cache; nothing is evicted.
package com.jess.arms.integration.cache;

import java.util.HashMap;
import java.util.Map;

public class IntelligentCache<V> implements Cache<String, V> {
    private final Map<String, V> mMap = new HashMap<>();

    public static String getKeyOfKeep(String key) {
        return "Keep=" + key;
    }

    @Override
    public V put(String key, V value) {
        return mMap.put(key, value);
    }
}
