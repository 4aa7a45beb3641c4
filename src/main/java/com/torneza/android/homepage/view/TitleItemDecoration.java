package com.torneza.android.homepage.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import com.torneza.android.homepage.model.CityBean;
import java.util.List;

public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    public TitleItemDecoration(Context context, List<CityBean> list) {
    }
    public void setData(List<CityBean> data) {
    }
}
