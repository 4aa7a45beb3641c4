/*
 * Holds the seven views of one agent list row. The constructor binds them from the row view, so
 * the adapter can keep this object in the row's tag and reuse it when the row is recycled.
 */
package com.torneza.android.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.HouseListTabLayout;

class MyAgentListActivity$ViewHolder {
  @Bind(R.id.item_iv_agent)
  ImageView mIvIcon;
  @Bind(R.id.tv_name)
  TextView mTvName;
  @Bind(R.id.item_tv_agent_star)
  TextView mTvLevel;
  @Bind(R.id.item_tv_agent_favourable_rate)
  TextView mTvFavourable;
  @Bind(R.id.tv_shop_name)
  TextView mTvShopName;
  @Bind(R.id.tl_tags)
  HouseListTabLayout mTags;
  @Bind(R.id.tv_des)
  TextView mTvDes;

  public MyAgentListActivity$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
