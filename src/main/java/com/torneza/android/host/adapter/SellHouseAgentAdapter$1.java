/*
 * Click handler for the sell-house button of one agent row; it captures the adapter and that row's
 * agent. A click opens the sell-with-agent screen with the adapter's city code, house code and
 * request type plus the agent's name and id. It then dismisses through the callback and records
 * the click.
 */
package com.torneza.android.host.adapter;

import android.view.View;

import com.torneza.android.host.activity.sellhouse.SellHouseWithAgentActivity;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

class SellHouseAgentAdapter$1 implements View.OnClickListener {
    final SellHouseAgentAdapter adapter;
    final HostMainBean.RecommendAgentBean.AgentListBean bean;

    SellHouseAgentAdapter$1(SellHouseAgentAdapter adapter, HostMainBean.RecommendAgentBean.AgentListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to BaseActivity, so the adapter must be created with such
        // an activity or the click throws ClassCastException.
        SellHouseWithAgentActivity.launch((BaseActivity) adapter.getContext(), bean.getName(), adapter.mCityCode, adapter.mHouseCode, adapter.mRequestType, bean.getAgentUcid());
        adapter.mCallBack.onDismiss();
        DigUploadHelper.uploadAgentSellHouseClick(bean.getAgentUcid());
    }
}
