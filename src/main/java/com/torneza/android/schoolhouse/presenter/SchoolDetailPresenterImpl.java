package com.torneza.android.schoolhouse.presenter;

import com.torneza.android.schoolhouse.activity.PrimarySchoolDetailActivity;

public class SchoolDetailPresenterImpl {
    public SchoolDetailPresenterImpl(PrimarySchoolDetailActivity primarySchoolDetailActivity) {
    }
    public String loadSchoolDetail(String value) {
        return null;
    }
}
