/*
 * A card that advises changing the price. It shows a title, a subtitle and a unit price from
 * `reasonKindList`, plus a button that opens the change-price screen. Everything is built in the
 * constructor, including a `HouseSimilarCard` placed inside `mLlNoShowReason`. `houseDetailInfo`
 * and `houseBean` are set later through the setters and are read only when the button is tapped,
 * so calling the setters after construction is enough.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.activity.HostChangePriceActivity;
import com.torneza.android.host.fragment.HostShowOtherStatusFragment;
import com.torneza.bean.ApiBean.HostManageHouseBean;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.bean.HostHouseNoShowReasonKindList;

/**
 * 
 * @desc 调价建议卡片
 */
public class HouseHighPriceCard extends BaseCard {

    @Bind(R.id.tv_head_title) TextView mTvHeadTitle;
    @Bind(R.id.tv_sub_title) TextView mTvSubTitle;
    @Bind(R.id.rl_unit_price) RelativeLayout mRlUnitPrice;
    @Bind(R.id.tv_unit_price) TextView mTvUnitPrice;
    @Bind(R.id.tv_button) TextView mTvButton;
    @Bind(R.id.ll_no_show_reason) LinearLayout mLlNoShowReason;

    /**
     * Must be non-null at construction, because `initContent` and `addSimilarHouseCard` read its
     * fields directly.
     */
    private HostHouseNoShowReasonKindList reasonKindList;
    private HostShowOtherStatusFragment.HostHouseSpecInfo specInfo;

    /**
     * Both stay null until their setters run, and the button ignores taps while either is null.
     */
    HostHouseDetailInfo houseDetailInfo;
    HostManageHouseBean houseBean;

    public HouseHighPriceCard(Context context, @NonNull ViewGroup parent, HostHouseNoShowReasonKindList reasonKindList,
                              HostShowOtherStatusFragment.HostHouseSpecInfo specInfo) {
        super(context, parent);
        this.reasonKindList = reasonKindList;
        this.specInfo = specInfo;
        initContent();
    }

    @Override
    protected void initViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_host_hign_price;
    }

    private void initContent() {
        mTvButton.setText(R.string.host_show_issue_update_price_btn_title);
        // The listener is attached here rather than through the binder, which only looks up views
        // for this card.
        mTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (houseDetailInfo != null && houseBean != null) {
                    Bundle bundle = new Bundle();
                    // The change-price screen receives the serialized detail, the delegation id
                    // taken from `publish_id`, and the house code.
                    bundle.putSerializable("house_detail", houseDetailInfo);
                    bundle.putString("delegation_id", houseBean.publish_id);
                    bundle.putString("house_code", houseDetailInfo.house_code);
                    startActivityWithData(HostChangePriceActivity.class, bundle);
                }

            }
        });
        mTvHeadTitle.setText(reasonKindList.title);
        mTvSubTitle.setText(reasonKindList.sub_title);
        mTvUnitPrice.setText(reasonKindList.unit_price);

        addSimilarHouseCard();
    }

    /**
     * Each call adds one more similar-house card to `mLlNoShowReason`. The constructor already
     * calls this once, so calling it again shows a duplicate.
     */
    public void addSimilarHouseCard() {
        HouseSimilarCard HouseSimilarCard = new HouseSimilarCard(getContext(), mLlNoShowReason);
        HouseSimilarCard.setData(reasonKindList.sell_house, specInfo);
        // The embedded card's root is given a white background before it is added to the
        // container.
        HouseSimilarCard.getRootView().setBackgroundColor(Color.WHITE);
        mLlNoShowReason.addView(HouseSimilarCard.getRootView());
    }

    public void setHouseDetailInfo(HostHouseDetailInfo houseDetailInfo) {
        this.houseDetailInfo = houseDetailInfo;
    }

    public void setHouseBean(HostManageHouseBean houseBean) {
        this.houseBean = houseBean;
    }
}
