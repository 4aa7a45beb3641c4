package com.torneza.android.schoolhouse.adapter;

public class SchoolAdmissionsTitleListAdapter {
    public SchoolAdmissionsTitleListAdapter(com.torneza.android.schoolhouse.activity.SchoolAdmissionsActivity p0) {
    }
    public SchoolAdmissionsTitleListAdapter(com.torneza.android.schoolhouse.activity.OldSchoolAdmissionsActivity p0) {
    }
    public java.util.List<com.torneza.android.schoolhouse.model.SchoolAdmissionsBean> getList() {
        return null;
    }
    public void notifyDataSetChanged() {
    }
    public void setList(java.util.List<com.torneza.android.schoolhouse.model.SchoolAdmissionsBean> p0) {
    }
}
