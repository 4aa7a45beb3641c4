/*
 * Opens the bean's URL in JsBridgeWebViewActivity when a quality row is clicked, using the context
 * of the holder that created the listener.
 */
package com.torneza.android.community.adapter;

import android.view.View;

import com.torneza.android.community.model.bean.NewCommunityDetailFirstPartBean.QualityBean.ListBean;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;

class QualityViewHolderClickListener implements View.OnClickListener {
    final QualityViewHolder holder;
    final ListBean bean;

    QualityViewHolderClickListener(QualityViewHolder holder, ListBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The bean is the one captured at bind time.
        JsBridgeWebViewActivity.open(holder.getContext(), bean.getMUrl());
    }
}
