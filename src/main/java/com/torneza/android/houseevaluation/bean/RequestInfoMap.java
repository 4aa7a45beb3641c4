/*
 * Serializable holder of a string map, kept and returned as the same reference.
 */
package com.torneza.android.houseevaluation.bean;

import java.io.Serializable;
import java.util.Map;

public class RequestInfoMap implements Serializable {
    private Map<String,String> map;

    public void setMap(Map<String,String> map) {
        this.map = map;
    }
    public Map<String,String> getMap() {
        return map;
    }
}
