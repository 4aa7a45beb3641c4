package com.torneza.base;

import android.view.View;
import com.torneza.bean.HouseListBean;

public interface OnAnalysicsAdapterListener<T> {

    void onItemView(int p0, View p1, HouseListBean p2);
}
