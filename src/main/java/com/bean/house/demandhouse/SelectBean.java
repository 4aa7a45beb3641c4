/*
 * One choice on a demand-house form: a key, its label, an extra string and an optional parameter
 * map that addParams creates lazily.
 */
package com.bean.house.demandhouse;

import java.util.HashMap;
import java.util.Map;

/**
 * One choice on a demand-house form.
 */
public class SelectBean {

    private String key;
    private String label;
    private String extra;
    private Map<String, Object> params;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * The map is made on the first add, so getParams stays null until then; a repeated key
     * replaces its earlier value.
     */
    public void addParams(String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
    }

    public Object getValue(String key) {
        // Returns null both for an absent key and when no map exists yet.
        return params == null ? null : params.get(key);
    }
}
