package com.torneza.android.asset.adapter;

import com.torneza.android.asset.model.AssetEventBean;

public interface AssetEventsAdapter {

    public interface EventButtonOnClickListener {
        void initContentView();
        void loadData();
        void onEventButtonClick(AssetEventBean assetEventBean);
    }
}
