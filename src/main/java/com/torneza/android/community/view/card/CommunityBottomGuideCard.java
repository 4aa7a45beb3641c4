/*
 * Bottom bar card for the community detail screen, with a follow row and a contact-agent row. The
 * binder fills the view and resource fields, and initViews builds the analytics extras.
 * refreshViews redraws the follow row from the inherited isFollowed flag. While the card is not
 * followed, it may post a one-time tip popup, gated by the is_show_community_attention_tips
 * preference in LjSpHelper. showPopup clears that preference, and onResume or the popup's dismiss
 * view closes the tip. Both row clicks are handed to the base class handlers.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.sp.LjSpHelper;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;

import java.util.HashMap;

/**
 * 增加底部导航卡片
 */
public class CommunityBottomGuideCard extends CommunityBottomBaseCard {

    @Bind(R.id.iv_follow_community)
    ImageView mIvFollowCommunity;
    @Bind(R.id.tv_follow_community)
    TextView mTvFollowCommunity;
    @Bind(R.id.ll_follow_community)
    LinearLayout mLlFollowCommunity;
    @Bind(R.id.ll_contact_agent)
    LinearLayout mLlContactAgent;

    @BindDrawable(R.drawable.h_icon_like)
    Drawable normalLikeIcon;

    @BindDrawable(R.drawable.h_icon_like_red)
    Drawable selectedLikeIcon;

    @BindString(R.string.community_add_attention)
    String unFollowString;

    @BindString(R.string.community_cancel_attention)
    String FollowedString;

    /**
     * Set by showPopup; dismissPopup resets it to null only when the popup was still showing.
     */
    private PopupWindow popupWindow;

    /**
     * Extras shared by every analytics tag on this card. They are built in initViews, so a
     * refreshViews call before that passes null to the tagging calls.
     */
    private HashMap<String, String> analyticsParams;

    public CommunityBottomGuideCard(Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v_communitydetail_bottom_guide_bar;
    }

    @Override
    void initViews() {
        analyticsParams = new HashMap<>();
        // Without basic info the map stays empty, and the tags carry no community id.
        if (basicInfo != null) {
            analyticsParams.put("community_id", basicInfo.getId());
        }
        LJAnalyticsUtils.setViewIdWithExtras(mLlContactAgent, "zixunjingjiren", analyticsParams);
    }

    @Override
    public void refreshViews() {
        // Icon, label and analytics tag are switched together, so all three always reflect the
        // current isFollowed value.
        if (isFollowed) {
            mIvFollowCommunity.setImageDrawable(selectedLikeIcon);
            mTvFollowCommunity.setText(FollowedString);
            LJAnalyticsUtils.setViewIdWithExtras(mLlFollowCommunity, "quxiaoguanzhufangyuan", analyticsParams);
        } else {
            mIvFollowCommunity.setImageDrawable(normalLikeIcon);
            mTvFollowCommunity.setText(unFollowString);
            LJAnalyticsUtils.setViewIdWithExtras(mLlFollowCommunity, "guanzhufangyuan", analyticsParams);
            // The default is true, so the tip keeps being offered until showPopup stores false. It
            // is checked only in the unfollowed branch.
            boolean isFirst = LjSpHelper.getInstance().getBoolean("module_community", "is_show_community_attention_tips", true);
            if (isFirst) {
                // The task is posted on the row to run 500 ms later, so the popup is built after
                // this method returns. Each unfollowed refresh made before the flag is cleared
                // posts another task.
                mLlFollowCommunity.postDelayed(new CommunityBottomGuideCard$1(this), 500);
            }
        }
    }


    @Override
    public void onResume() {
        // Closes any tip still on screen when the host resumes.
        dismissPopup();
    }

    /**
     * 构建关注提示弹窗的内容视图
     */
    final View notifyFollowChanged() {
        // Inflated without a parent because the view becomes the PopupWindow's content.
        View view = View.inflate(getContext(), R.layout.attention_notify_popup, null);
        view.setBackgroundResource(R.drawable.btn_bg_guide_bbg);
        TextView notify = (TextView) view.findViewById(R.id.notify);
        notify.setText(R.string.community_attention_tips);
        view.findViewById(R.id.dismiss).setOnClickListener(new CommunityBottomGuideCard$2(this));
        return view;
    }

    final void showPopup(View view) {
        // WRAP_CONTENT sizes the window to the tip. The non-null background, together with
        // setOutsideTouchable, lets a touch outside close it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // The y offset lifts the popup above the row: with a root view 100 px tall it is -140 -
        // 100 = -240 px from the row's bottom edge, shifted 10 px right.
        popupWindow.showAsDropDown(mLlFollowCommunity, 10, -140 - getRootView().getHeight());
        // The flag is cleared once the popup is shown, so later refreshes stop scheduling the tip
        // in either bottom card.
        LjSpHelper.getInstance().putBoolean("module_community", "is_show_community_attention_tips", false);
    }

    final void dismissPopup() {
        // Only a popup that is still showing is dismissed and released; with none shown, the call
        // does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    @OnClick(R.id.ll_follow_community)
    void onAttentionButtonClicked() {
        // The override exists only to carry the @OnClick binding; the behaviour stays in the base
        // class.
        super.onAttentionButtonClicked();
    }

    @Override
    @OnClick(R.id.ll_contact_agent)
    void onAgentClicked() {
        super.onAgentClicked();
    }

}
