package com.torneza.android.map.listener;

public interface OnLJMapStatusChangeListener {
    com.torneza.android.map.listener.OnLJMapStatusChangeListener.UIUtilsBean UIUtils = null;


    public static class UIUtilsBean implements java.io.Serializable {
        public java.lang.String getDrawable(int p0) {
            return null;
        }
    }
}
