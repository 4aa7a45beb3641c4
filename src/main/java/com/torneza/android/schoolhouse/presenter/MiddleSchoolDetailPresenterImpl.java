package com.torneza.android.schoolhouse.presenter;

import com.torneza.android.schoolhouse.activity.MiddleSchoolDetailActivity;

public class MiddleSchoolDetailPresenterImpl {
    public MiddleSchoolDetailPresenterImpl(MiddleSchoolDetailActivity middleSchoolDetailActivity) {
    }
    public String loadDetail(String value) {
        return null;
    }
}
