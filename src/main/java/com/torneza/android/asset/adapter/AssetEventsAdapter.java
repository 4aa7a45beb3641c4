package com.torneza.android.asset.adapter;

import com.torneza.android.asset.model.AssetEventBean;

public interface AssetEventsAdapter {

    public interface EventButtonOnClickListener {
        void onEventButtonClick(AssetEventBean assetEventBean);
    }
}
