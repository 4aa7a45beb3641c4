package com.torneza.android.schoolhouse.presenter;

public class MiddleSchoolDetailPresenterImpl {
    public MiddleSchoolDetailPresenterImpl(com.torneza.android.schoolhouse.activity.MiddleSchoolDetailActivity p0) {
    }
    public java.lang.String loadDetail(java.lang.String p0) {
        return null;
    }
}
