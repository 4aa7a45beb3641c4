package com.torneza.middlewarelibrary.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values kept in memory for the life of the process (page schemas, refers).
 */
public class CacheManager {
    private static final CacheManager sInstance = new CacheManager();
    private final Cache mCache = new Cache();

    public static CacheManager getInstance() {
        return sInstance;
    }

    public Cache getCache() {
        return mCache;
    }

    /** Text values by key; null values remove the key. */
    public static class Cache {
        private final Map<String, String> mValues = new ConcurrentHashMap<String, String>();

        public String get(String key) {
            return key == null ? null : mValues.get(key);
        }

        public void put(String key, String value) {
            if (key == null) {
                return;
            }
            if (value == null) {
                mValues.remove(key);
            } else {
                mValues.put(key, value);
            }
        }
    }
}
