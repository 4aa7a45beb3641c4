/*
 * Bottom bar card variant with follow, contact-agent and verify-house buttons; the verify-house
 * button opens OwnerDialog. initViews builds the analytics extras. refreshViews redraws the follow
 * button from the inherited isFollowed flag and, while the card is unfollowed, may post the
 * one-time tip. showPopup clears the shared is_show_community_attention_tips preference, and
 * onResume or the tip's dismiss view closes it.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.dialog.OwnerDialog;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.HashMap;

import newhouse.widget.RoundTextView;

/**
 * 添加房源及验证房源底部导航卡片
 */
public class CommunityBottomGuideCardAddOwner extends CommunityBottomBaseCard {

    @Bind(R.id.comm_tv_recom_house)
    TextView mAttentionButton;
    @Bind(R.id.bt_talk_agent)
    RoundTextView mContactAgentButton;
    @Bind(R.id.bt_verify_house)
    RoundTextView mOwner;

    /**
     * Set by showPopup; dismissPopup resets it to null only when the popup was still showing.
     */
    private PopupWindow popupWindow;

    /**
     * Shared extras for every analytics tag here. They are built in initViews, so a refreshViews
     * call before that passes null.
     */
    private HashMap<String, String> analyticsParams;

    public CommunityBottomGuideCardAddOwner(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    void initViews() {
        analyticsParams = new HashMap<>();
        // Without basic info the map stays empty, and tags carry no community id.
        if (basicInfo != null) {
            analyticsParams.put("community_id", basicInfo.getId());
        }
        LJAnalyticsUtils.setViewIdWithExtras(mContactAgentButton, "zixunjingjiren", analyticsParams);
    }

    @Override
    public void refreshViews() {
        if (isFollowed) {
            // Text, top compound drawable and analytics tag change together. Passing the drawable
            // in the second slot places the icon above the label.
            mAttentionButton.setText(R.string.house_detail_attention_added_tips);
            mAttentionButton.setCompoundDrawablesWithIntrinsicBounds(null, UIUtils.getDrawable(R.drawable.tab_icon_attention_red), null, null);
            LJAnalyticsUtils.setViewIdWithExtras(mAttentionButton, "quxiaoguanzhufangyuan", analyticsParams);
        } else {
            mAttentionButton.setText(R.string.house_detail_attention_new_tips);
            mAttentionButton.setCompoundDrawablesWithIntrinsicBounds(null, UIUtils.getDrawable(R.drawable.icon_attention_normal), null, null);
            LJAnalyticsUtils.setViewIdWithExtras(mAttentionButton, "guanzhufangyuan", analyticsParams);
            // This uses the same module and key as CommunityBottomGuideCard, so a tip shown by
            // either card suppresses it in both.
            boolean isFirst = LjSpHelper.getInstance().getBoolean("module_community", "is_show_community_attention_tips", true);
            if (isFirst) {
                // Runs 500 ms later on the button. Every unfollowed refresh made before the flag
                // is cleared posts another task.
                mAttentionButton.postDelayed(new CommunityBottomGuideCardAddOwner$1(this), 500);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v_communitydetail_bottom_guide_bar_addowner;
    }

    @Override
    public void onResume() {
        dismissPopup();
    }

    /**
     * 构建关注提示弹窗的内容视图
     */
    final View notifyFollowChanged() {
        // No background resource is set here, unlike the other card, so the tip shows the layout's
        // own background.
        View view = View.inflate(getContext(), R.layout.attention_notify_popup, null);
        TextView notify = (TextView) view.findViewById(R.id.notify);
        notify.setText(R.string.community_attention_tips);
        view.findViewById(R.id.dismiss).setOnClickListener(new CommunityBottomGuideCardAddOwner$2(this));
        return view;
    }

    final void showPopup(View view) {
        // WRAP_CONTENT fits the window to the tip. The non-null background plus
        // setOutsideTouchable lets an outside touch close it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Example: with a root view 100 px tall, the y offset is -120 - 100 = -220 px from the
        // button's bottom edge, shifted 20 px right.
        popupWindow.showAsDropDown(mAttentionButton, 20, -120 - getRootView().getHeight());
        // Cleared on show, so no later refresh in either card schedules the tip again.
        LjSpHelper.getInstance().putBoolean("module_community", "is_show_community_attention_tips", false);
    }

    final void dismissPopup() {
        // Only a popup that is still showing is dismissed and released; otherwise the call does
        // nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    @OnClick(R.id.comm_tv_recom_house)
    void onAttentionButtonClicked() {
        super.onAttentionButtonClicked();
    }

    /**
     * Puts the community id, name and city id into the dialog arguments. Without basicInfo the
     * dialog receives an empty Bundle.
     */
    @OnClick(R.id.bt_verify_house)
    void onOwnerClicked() {
        OwnerDialog ownerDialog = new OwnerDialog();
        Bundle data = new Bundle();
        if (basicInfo != null) {
            data.putString("host_house_community_id", basicInfo.getId());
            data.putString("host_house_community_name", basicInfo.getName());
            data.putString("host_house_city_id", basicInfo.getCity_id());
        }
        ownerDialog.setArguments(data);
        // The cast requires the context to be a BaseActivity. The dialog is shown through the
        // framework fragment manager under a fixed tag.
        ownerDialog.show(((BaseActivity) getContext()).getFragmentManager(), "host_owner_dialog_tag");
    }

    @Override
    @OnClick(R.id.bt_talk_agent)
    void onAgentClicked() {
        super.onAgentClicked();
    }
}
