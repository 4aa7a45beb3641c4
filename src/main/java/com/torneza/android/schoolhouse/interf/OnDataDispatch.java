package com.torneza.android.schoolhouse.interf;

public interface OnDataDispatch<T> {
    default android.content.Context getContext() {
        return null;
    }
    default java.util.List<java.lang.String> getResources() {
        return null;
    }
}
