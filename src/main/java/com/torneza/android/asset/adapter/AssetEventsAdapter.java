package com.torneza.android.asset.adapter;

public interface AssetEventsAdapter {

    public interface EventButtonOnClickListener {
        void initContentView();
        void loadData();
        void onEventButtonClick(com.torneza.android.asset.model.AssetEventBean p0);
    }
}
