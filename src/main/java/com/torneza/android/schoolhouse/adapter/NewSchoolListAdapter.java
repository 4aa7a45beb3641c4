package com.torneza.android.schoolhouse.adapter;

public class NewSchoolListAdapter {
    public void setItems(java.util.List<com.torneza.android.schoolhouse.model.NewSchoolBean> p0) {
    }
}
