package com.torneza.android.schoolhouse.adapter;

import com.torneza.android.schoolhouse.model.NewSchoolBean;
import java.util.List;

public class NewSchoolListAdapter {
    public void setItems(List<NewSchoolBean> items) {
    }
}
