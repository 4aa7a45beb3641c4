/*
 * Chains puts into a map, an insertion-ordered LinkedHashMap by default; build returns that same
 * map as a raw Map, not a copy.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder {
    Map<String, String> values;
    public MapBuilder() {
        this(new LinkedHashMap<String, String>());
    }

    public MapBuilder(Map<String, String> values) {
        this.values = values;
    }

    public MapBuilder put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public Map build() {
        return values;
    }
}
