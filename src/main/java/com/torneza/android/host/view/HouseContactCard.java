/*
 * A card that shows the agent for a host's house, with the agent's photo, name and shop plus call
 * and chat icons. When the house has no agent, it instead shows a customer-service entry. The
 * constructor stores the bean and fills the views straight after the `BaseCard` constructor, so
 * the bound fields must already be set by then. The click handlers read the same bean at tap time.
 */
package com.torneza.android.host.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.secondhouse.view.dialog.HouseNoAgentDialog;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.view.MyTextView;

/**
 * 
 * @desc host 房源联系人卡片
 */
public class HouseContactCard extends BaseCard {

    @Bind(R.id.rl_agent_info) RelativeLayout mRlAgentInfo;
    @Bind(R.id.iv_agent_icon) ImageView mIvAgentIcon;
    @Bind(R.id.tv_agent_name) MyTextView mTvAgentName;
    @Bind(R.id.tv_shop_name) MyTextView mTvShopName;
    @Bind(R.id.tv_customer_service) TextView mTvCustomerService;
    @Bind(R.id.iv_agent_tele) ImageView mIvAgentTele;
    @Bind(R.id.iv_agent_chat) ImageView mIvAgentChat;
    
    /**
     * Must not be null: `bindAgentInfo` and every handler dereference it without a check.
     */
    private HostManageHouseDetailBean houseBean;
    
    public HouseContactCard(Context context, @NonNull ViewGroup parent, HostManageHouseDetailBean houseBean) {
        super(context, parent);
        this.houseBean = houseBean;
        bindAgentInfo();
    }

    @Override
    protected void initViews(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_host_house_contact;
    }
    
    private void bindAgentInfo() {
        // With agent data the agent block is shown and customer service hidden; without it the
        // reverse applies.
        if (houseBean.agent_info != null) {
            String agentName = houseBean.agent_info.name;
            String agentPhone = houseBean.agent_info.phone;
            String agentShop = houseBean.agent_info.shop_name;
            if (mRlAgentInfo != null) {
                mRlAgentInfo.setVisibility(View.VISIBLE);
                // The photo is drawn as a circle, and the default profile drawable is used both
                // while loading and on error.
                LJImageLoader.getInstance().loadUrlWithOptions(houseBean.agent_info.photo_url, mIvAgentIcon, new ImageOptions().setType(ImageOptions.Type.CIRCLE).setPlaceholder(R.drawable.icon_default_profile_1).setError(R.drawable.icon_default_profile_1));
            }
            mTvAgentName.setText(agentName);
            mTvShopName.setText(agentShop);
            mTvCustomerService.setVisibility(View.GONE);
        } else {
            mRlAgentInfo.setVisibility(View.GONE);
            mTvCustomerService.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Dials the number from `get400TeleNum()`. Without agent data the tap is ignored.
     */
    @OnClick(R.id.iv_agent_tele) void onAgentTeleClicked() {
        if (houseBean.agent_info != null) {
            DialogUtil.createCallDialog(getContext(), houseBean.agent_info.get400TeleNum()).show();
        }
    }
    
    @OnClick(R.id.iv_agent_chat) void onAgentChatClicked() {
        // Chat opens only when both agent and house info exist. The card's context must be a
        // `BaseActivity` for the cast below.
        if (houseBean.agent_info != null && houseBean.house_info != null) {
            ChatPersonBean person = new ChatPersonBean(houseBean.agent_info.name, houseBean.agent_info.photo_url, houseBean.agent_info.agent_ucid, null, houseBean.agent_info.online_status, 1, houseBean.agent_info.get400TeleNum(), houseBean.agent_info.agent_code);
            IMProxy.openChat((BaseActivity) getContext(), person);
        }
    }
    
    /**
     * The context must be an `Activity`. The dialog is shown through the platform fragment manager
     * under a fixed tag.
     */
    @OnClick(R.id.tv_customer_service) void onCustomerServiceClicked() {
        // 客服
        HouseNoAgentDialog.newInstance(UIUtils.getString(R.string.no_agent_title), UIUtils.getString(R.string.no_agent_sub_title)).show(((Activity) getContext()).getFragmentManager(), "default_agent_dialog_tag");
    }
}
