/*
 * Binds and unbinds the six view fields of an agent-row holder through ButterKnife. bind looks up
 * each id in the source row, casts the view to the field's type and assigns it. unbind sets every
 * field back to null so the holder stops referencing the row.
 */
package com.torneza.android.host.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class SellHouseAgentAdapter$ViewHolder$$ViewBinder<T extends SellHouseAgentAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, with the quoted field name in its message, when the id is
        // absent, so the row layout must contain all six ids.
        view = (View) finder.findRequiredView(source, R.id.iv_agent_icon, "field 'mIvAgentIcon'");
        target.mIvAgentIcon = finder.castView(view, R.id.iv_agent_icon, "field 'mIvAgentIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_agent_name, "field 'mTvAgentName'");
        target.mTvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'mTvAgentName'");
        view = (View) finder.findRequiredView(source, R.id.tv_agent_info, "field 'mTvAgentInfo'");
        target.mTvAgentInfo = finder.castView(view, R.id.tv_agent_info, "field 'mTvAgentInfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_character, "field 'mTvCharacter'");
        target.mTvCharacter = finder.castView(view, R.id.tv_character, "field 'mTvCharacter'");
        view = (View) finder.findRequiredView(source, R.id.iv_divider, "field 'mIvDivider'");
        target.mIvDivider = finder.castView(view, R.id.iv_divider, "field 'mIvDivider'");
        view = (View) finder.findRequiredView(source, R.id.btn_sell_house, "field 'mBtnSellHouse'");
        target.mBtnSellHouse = finder.castView(view, R.id.btn_sell_house, "field 'mBtnSellHouse'");
    }

    @Override
    public void unbind(T target) {
        // After unbinding, any use of these fields before the next bind sees null.
        target.mIvAgentIcon = null;
        target.mTvAgentName = null;
        target.mTvAgentInfo = null;
        target.mTvCharacter = null;
        target.mIvDivider = null;
        target.mBtnSellHouse = null;
    }
}
