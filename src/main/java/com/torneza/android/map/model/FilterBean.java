package com.torneza.android.map.model;

import java.io.Serializable;

public class FilterBean implements Serializable {
    private String sign;

    public String getSign() {
        return sign;
    }

    public static class CheckFiltersEntity implements Serializable {

        public static class OptionsEntityBase implements Serializable {
        }
    }
}
