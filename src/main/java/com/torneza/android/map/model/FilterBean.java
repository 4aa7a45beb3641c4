package com.torneza.android.map.model;

public class FilterBean implements java.io.Serializable {
    private java.lang.String sign;

    public java.lang.String getSign() {
        return sign;
    }

    public static class CheckFiltersEntity implements java.io.Serializable {

        public static class OptionsEntityBase implements java.io.Serializable {
        }
    }
}
