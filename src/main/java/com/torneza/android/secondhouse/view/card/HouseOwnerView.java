/*
 * Shows an owner title and description, plus a host-center button that opens HostModeMainActivity.
 * initViews binds the views and tags the button for analytics, and bindOwnerDesc fills the two
 * texts.
 */
package com.torneza.android.secondhouse.view.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.activity.HostModeMainActivity;
import com.torneza.android.secondhouse.bean.newbean.SecondHouseOwnerDesc;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;

public class HouseOwnerView extends BaseCard {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_host_center)
    TextView mTvHostCenter;


    public HouseOwnerView(Context c, @NonNull ViewGroup parent) {
        super(c, parent);
    }

    @Override
    protected void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        LJAnalyticsUtils.setViewId(mTvHostCenter, "tishengguanzhudu");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_owner_desc;
    }

    /**
     * The texts change only when data and its owner are both non-null; otherwise the previously
     * shown text stays.
     */
    public void bindOwnerDesc(SecondHouseOwnerDesc data) {
        if (data != null && data.getOwner() != null) {
            mTvTitle.setText(data.getOwner().getTitle());
            mTvDesc.setText(data.getOwner().getDesc());
        }
    }

    /**
     * The card's context must be a BaseActivity, otherwise this cast throws ClassCastException on
     * tap.
     */
    @OnClick(R.id.tv_host_center)
    void onBtnHostCenterClicked() {
        ((BaseActivity) getContext()).goToOthers(HostModeMainActivity.class);
    }
}
