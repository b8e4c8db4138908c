// Stands in for MVPArms' Cache.
package com.jess.arms.integration.cache;

public interface Cache<K, V> {
    V put(K key, V value);
}
