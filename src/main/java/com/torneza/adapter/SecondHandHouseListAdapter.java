package com.torneza.adapter;

import android.content.Context;

import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;

/** Rows of houses for sale, as BaseHouseSellingListAdapter draws them. */
public class SecondHandHouseListAdapter extends BaseHouseSellingListAdapter {

    public SecondHandHouseListAdapter(Context context) {
        super(context);
    }
}
