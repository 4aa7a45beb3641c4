/*
 * Picks a row layout per feed item through two delegates that each match on style_type: the
 * big-image delegate takes type 1 and the common delegate takes type 2.
 */
package com.torneza.android.contentguide.adapter;

import android.content.Context;

import com.torneza.android.contentguide.adapter.delegate.BigImageFeedItemDelagate;
import com.torneza.android.contentguide.adapter.delegate.CommomFeedItemDelagate;
import com.torneza.android.contentguide.model.ContentFeedList.ContentFeedBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class GuideFeedRecycleViewAdapter extends MultiItemTypeAdapter<ContentFeedBean> {

    public GuideFeedRecycleViewAdapter(Context context, List<ContentFeedBean> datas) {
        super(context, datas);
        addItemViewDelegate(new CommomFeedItemDelagate(context));
        addItemViewDelegate(new BigImageFeedItemDelagate(context));
    }
}
