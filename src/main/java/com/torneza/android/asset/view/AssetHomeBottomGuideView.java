/*
 * A bottom bar card with sell, rent and contact-agent buttons. setAssetData stores the asset's
 * basic info and agent info, and the click handlers read that state only at click time. Before it
 * is set, sell and rent do nothing and contact falls back to the default agent dialog. bindViews
 * binds the buttons, caches the context as a BaseActivity and tags the sell button for analytics.
 */
package com.torneza.android.asset.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.asset.model.AssetHomePageDetail;
import com.torneza.android.common.dialog.DefaultAgentDialog;
import com.torneza.android.community.dialog.AdviceAgentDialog;
import com.torneza.android.host.activity.NewHostModeMainActivity;
import com.torneza.android.host.activity.renthouse.RentHouseMainActivity;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

public class AssetHomeBottomGuideView extends BaseViewCard<HouseAgentInfo> {

    @Bind(R.id.sell_house)
    TextView mSellHouseBtn;
    @Bind(R.id.rent_house)
    TextView mRentHouseBtn;
    @Bind(R.id.tv_contact_agent)
    TextView mContactAgentBtn;

    /**
     * Stays null until setAssetData runs, and the sell and rent handlers skip all work while it is
     * null.
     */
    private AssetHomePageDetail.BasicInfoBean basicInfo;
    private HouseAgentInfo agentInfo;
    private BaseActivity activity;

    public AssetHomeBottomGuideView(Context context) {
        super(context);
    }

    public AssetHomeBottomGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssetHomeBottomGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.estate_asset_detail_bottom_guide_layout;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
        // This cast needs the hosting context to be a BaseActivity; any other context throws
        // ClassCastException while the card binds.
        activity = (BaseActivity) getContext();

        // Runs after ButterKnife.bind so mSellHouseBtn is already set when the id is attached.
        trackSellButtonExposure();
    }

    @Override
    @Deprecated
    public void bindData(HouseAgentInfo agentInfo) {
        // Only stores the agent; nothing is redrawn, and contactAgentOnClick reads the field
        // later.
        this.agentInfo = agentInfo;
    }

    /**
     * Entry point that sets both pieces of state; agentInfo is stored through bindData.
     */
    public void setAssetData(AssetHomePageDetail.BasicInfoBean basicInfo, HouseAgentInfo agentInfo){
        this.basicInfo = basicInfo;
        this.bindData(agentInfo);
    }

    @OnClick(R.id.sell_house)
    public void sellBtnOnClick(){
        if (basicInfo != null) {
            // Opens the host screen with the community id, name and bedroom count, then uploads an
            // event keyed by the asset id.
            NewHostModeMainActivity.start(getContext(), basicInfo.getCommunityId(), basicInfo.getCommunityName(), basicInfo.getFrameBedroomNum());
            DigUploadHelper.uploadSearchEvent(basicInfo.getAssetId());
        }
    }

    @OnClick(R.id.rent_house)
    public void rentBtnOnClick(){
        if (basicInfo != null) {
            // Same pattern as sell, but the city id is passed in place of the bedroom count.
            RentHouseMainActivity.start(getContext(), basicInfo.getCommunityId(), basicInfo.getCommunityName(),basicInfo.getCityId());
            DigUploadHelper.uploadSortEvent(basicInfo.getAssetId());
        }
    }

    @OnClick(R.id.tv_contact_agent)
    public void contactAgentOnClick() {
        // A non-null agent_ucid selects the agent dialog; the event below is uploaded after either
        // dialog, whereas the trend card uploads only on the agent branch.
        if (agentInfo != null && agentInfo.agent_ucid != null) {
            AdviceAgentDialog.newInstance(agentInfo, null).show(((BaseActivity) getContext()).getFragmentManager(),
                    "host_contact_agent_dialog_tag");
        } else {
            DefaultAgentDialog.newInstance().show(((BaseActivity) getContext()).getFragmentManager(),
                    "default_agent_dialog_tag");
        }
        DigUploadHelper.uploadDefaultEvent();
    }

    private void trackSellButtonExposure() {
        // Attaches a fixed view id string to the sell button so LJAnalyticsUtils can report it
        // under that id.
        LJAnalyticsUtils.setViewId(mSellHouseBtn, "woyaomaifang");
    }
}
