package com.component.views.sortbutton;

import android.view.View;

import java.util.HashMap;

public interface SortItemClickListener {

    /**
     * @param view         点击的排序View
     * @param sortDataHash 排序数据的集合
     */
    void onItemClick(View view, HashMap<String, String> sortDataHash);
}
