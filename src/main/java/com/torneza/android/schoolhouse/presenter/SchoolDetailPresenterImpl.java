package com.torneza.android.schoolhouse.presenter;

public class SchoolDetailPresenterImpl {
    public SchoolDetailPresenterImpl(com.torneza.android.schoolhouse.activity.PrimarySchoolDetailActivity p0) {
    }
    public java.lang.String loadSchoolDetail(java.lang.String p0) {
        return null;
    }
}
