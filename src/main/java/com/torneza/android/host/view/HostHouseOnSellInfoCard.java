/*
 * Shows the owner's listed house as a summary of cover image, title, status line, listing time and
 * price, and opens that house's detail screen when tapped. initViews binds the annotated fields to
 * the root it is given, so it must run before showHouseDetail touches them. showHouseDetail then
 * fills the views and keeps house_info, which onHouseInfoClicked reads later.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.MyTextView;

public class HostHouseOnSellInfoCard extends BaseCard {

    @Bind(R.id.iv_house_img)
    ImageView mIvHouseImg;

    @Bind(R.id.tv_price)
    TextView  mTvPrice;

    @Bind(R.id.tv_house_name)
    MyTextView mTvHouseName;

    @Bind(R.id.tv_house_state)
    MyTextView mTvHouseState;

    @Bind(R.id.tv_gua_pai_time)
    MyTextView mTvGuaPaiTime;

    @Bind(R.id.tv_price_unit)
    TextView mTvPriceUnit;

    private HostHouseDetailInfo houseInfo;

    public HostHouseOnSellInfoCard(Context context, @NonNull ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    protected void initViews(View dicRootView) {
        ButterKnife.bind(this, dicRootView);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_host_house_onsell_info;
    }

    public void showHouseDetail(HostManageHouseDetailBean hostManageHouseDetailBean) {
        // A null bean or a null house_info leaves the views and any earlier houseInfo unchanged.
        if (hostManageHouseDetailBean != null) {
            if (hostManageHouseDetailBean.house_info != null) {
                houseInfo = hostManageHouseDetailBean.house_info;
                LJImageLoader.getInstance().loadUrl(hostManageHouseDetailBean.house_info.cover_pic, mIvHouseImg);
                mTvHouseName.setText(hostManageHouseDetailBean.house_info.title);
                mTvHouseState.setText(hostManageHouseDetailBean.house_info.status_name + "-" + hostManageHouseDetailBean.house_info.sub_title);
                mTvGuaPaiTime.setText(hostManageHouseDetailBean.house_info.desc_time);
                // The price is divided by 10000 and cut toward zero: 3569999 gives 356.9999 and is
                // shown as "356", followed by the R.string.wan unit.
                mTvPrice.setText(((int) (hostManageHouseDetailBean.house_info.price / 10000.0)) + "");
                mTvPriceUnit.setText(UIUtils.getString(R.string.wan));
            }
        }
    }

    @OnClick(R.id.ll_container)
    void onHouseInfoClicked() {
        // A tap that comes before any house info has arrived does nothing.
        if (houseInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Only house_code goes to the detail screen, under the key "id".
        bundle.putString("id", houseInfo.house_code);
        startActivityWithData(SecondHandHouseDetailActivity.class, bundle);
    }
}
