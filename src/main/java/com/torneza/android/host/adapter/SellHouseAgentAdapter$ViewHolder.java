/*
 * Holds the views of one recommended-agent row. The constructor has ButterKnife fill each @Bind
 * field from the given row view through the matching ViewBinder, so every field is set before the
 * adapter uses it.
 */
package com.torneza.android.host.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;

class SellHouseAgentAdapter$ViewHolder {
    @Bind(R.id.iv_agent_icon)
    ImageView mIvAgentIcon;
    @Bind(R.id.tv_agent_name)
    TextView mTvAgentName;
    @Bind(R.id.tv_agent_info)
    TextView mTvAgentInfo;
    @Bind(R.id.tv_character)
    TextView mTvCharacter;
    @Bind(R.id.iv_divider)
    ImageView mIvDivider;
    @Bind(R.id.btn_sell_house)
    TextView mBtnSellHouse;


    SellHouseAgentAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
