/*
 * Renders a house's popularity card from a detail response: bindHotInfo stores the house, agent
 * and managed-house records and fills the browse, follow, viewing and nearby-hotter counts. It
 * also switches between an exposure button and an already-exposed label. Tapping the button passes
 * the bound house code to the registered OnExposureHouseListener, and showExposureSuccess and
 * handleErrorCode are the public entry points for reporting the outcome. Error code 20083 opens a
 * confirm dialog that leads to an agent contact dialog when agent data was bound, or to a
 * customer-service call dialog when it was not. Tapping the card opens a detail screen, but only
 * after bindHotInfo has stored both the house and managed-house records. The tip icons open a
 * one-item prompt dialog.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.account.data.UCInfoCacheHelperKt;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.android.host.activity.HouseHotDetailActivity;
import com.torneza.bean.ApiBean.HostManageHouseBean;
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.bean.HostAgentInfo;
import com.torneza.bean.HostHouseDetailInfo;
import com.torneza.bean.PromptDialogItemBean;
import com.torneza.dialog.CallServiceDialog;
import com.torneza.dialog.CallServiceDialog$IOnActionClick;
import com.torneza.dialog.MyAlertDialog;
import com.torneza.dialogs.core.BasePromptDialogFragment;
import com.torneza.dialogs.fragment.HostContactAgentDialogFragment;
import com.torneza.middlewarelibrary.base.ActivityIntentFactory;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HostHouseHotInfoCard extends BaseCard {

    /**
     * Error code that handleErrorCode answers with the confirm dialog instead of the generic error
     * toast.
     */
    private static final int REQUEST_CODE_CONFIRM = 20083;
    @Bind(R.id.iv_baoguang_tips)
    ImageView mIvBaoguangTips;
    @Bind(R.id.tv_browse_count)
    TextView mTvBrowseCount;
    @Bind(R.id.tv_followed_count)
    TextView mTvFollwedCount;
    @Bind(R.id.tv_see_house_count)
    TextView mTvSeeHouseCount;
    @Bind(R.id.tv_arround_hot_num)
    TextView mTvArrountHotterNum;
    @Bind(R.id.tv_browse)
    TextView mTvBrowseTitle;
    @Bind(R.id.tv_follow)
    TextView mTvFollowTitle;
    @Bind(R.id.btn_exposure)
    TextView mBtnExposure;
    @Bind(R.id.tv_has_exposure)
    TextView mTvHasExposured;
    @Bind(R.id.tv_see_house_title)
    TextView mTvSeeHouseTitle;

    /**
     * Set by bindHotInfo and read later by the click handlers, so the handlers see whatever the
     * most recent non-null bind stored.
     */
    private HostHouseDetailInfo houseInfo;
    private HostManageHouseBean manageHouse;
    /**
     * Read when the confirm dialog's button is pressed, not when the dialog is built; if it is
     * null then, the flow falls back to the service call dialog.
     */
    HostAgentInfo agentInfo;
    /**
     * May be null, in which case tapping the exposure button does nothing.
     */
    private OnExposureHouseListener exposureListener;


    public HostHouseHotInfoCard(Context activity, @NonNull ViewGroup container) {
        super(activity, container);
    }

    @Override
    protected void initViews(View layout) {
        // Connects the @Bind fields and the @OnClick methods to views in the inflated layout; this
        // must happen before bindHotInfo touches any view.
        ButterKnife.bind(this, layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.host_house_hot_card;
    }


    public void setExposureHouseListener(OnExposureHouseListener exposureListener) {
        this.exposureListener = exposureListener;
    }

    /**
     * A null detailInfo leaves both the stored state and the views untouched, so the previous bind
     * stays in effect; sellHouse is stored even when it is null.
     */
    public void bindHotInfo(HostManageHouseDetailBean detailInfo, HostManageHouseBean sellHouse) {
        if (detailInfo != null) {
            this.houseInfo = detailInfo.house_info;
            this.agentInfo = detailInfo.agent_info;
            this.manageHouse = sellHouse;

            // Without hot_info, the records are still stored for the click handlers, but the
            // counts and visibility keep their layout defaults.
            if (detailInfo.hot_info != null) {
                mIvBaoguangTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPromptDialog(R.string.promption, R.string.exposure_tips);
                    }
                });
                mTvBrowseCount.setText(String.valueOf(detailInfo.hot_info.browse_count));
                mTvFollwedCount.setText(String.valueOf(detailInfo.hot_info.follow_count));
                mTvSeeHouseCount.setText(String.valueOf(detailInfo.hot_info.see_count));
                mTvArrountHotterNum.setText(String.valueOf(detailInfo.hot_info.more_hot_around));
                // Any nonzero value, not only 1, counts as exposed and shows the label and tip
                // icon instead of the button.
                if (detailInfo.hot_info.is_exposure == 0) {// 未曝光
                    mBtnExposure.setVisibility(View.VISIBLE);
                    mTvHasExposured.setVisibility(View.GONE);
                    mIvBaoguangTips.setVisibility(View.GONE);

                } else {
                    mBtnExposure.setVisibility(View.GONE);
                    mTvHasExposured.setVisibility(View.VISIBLE);
                    mIvBaoguangTips.setVisibility(View.VISIBLE);
                }

                // Only the exact string "1" triggers the orange style and the "hottest" title;
                // this method only adds the highlight and never resets it, so a later bind with
                // another type keeps the earlier styling.
                if ("1".equals(detailInfo.hot_info.browse_count_type)) {
                    mTvBrowseTitle.setTextColor(UIUtils.getColor(R.color.text_orange_color));
                    mTvBrowseCount.setTextColor(UIUtils.getColor(R.color.text_orange_color));
                    mTvBrowseTitle.setText(UIUtils.getString(R.string.hottest_browse));
                }
                if ("1".equals(detailInfo.hot_info.follow_count_type)) {
                    mTvFollowTitle.setTextColor(UIUtils.getColor(R.color.text_orange_color));
                    mTvFollwedCount.setTextColor(UIUtils.getColor(R.color.text_orange_color));
                    mTvFollowTitle.setText(UIUtils.getString(R.string.hottest_follow));
                }
                if ("1".equals(detailInfo.hot_info.see_count_type)) {
                    mTvSeeHouseTitle.setTextColor(UIUtils.getColor(R.color.text_orange_color));
                    mTvSeeHouseCount.setTextColor(UIUtils.getColor(R.color.text_orange_color));
                    mTvSeeHouseTitle.setText(UIUtils.getString(R.string.hottest_see));
                }
            }
        }
    }

    /**
     * 显示提示对话框
     */
    private void showPromptDialog(int title, int content) {
        // Builds a single entry of type 2 from the resolved content string; the title id is
        // resolved separately for newInstance.
        List<PromptDialogItemBean> itemList = new ArrayList<>();
        PromptDialogItemBean item = new PromptDialogItemBean();
        item.content = UIUtils.getString(content);
        item.type = 2;
        itemList.add(item);
        // Casts the context to FragmentActivity, so the card must be created with an activity of
        // that type or this throws ClassCastException.
        BasePromptDialogFragment.newInstance(UIUtils.getString(title), itemList).show(((FragmentActivity)
                getContext()).getFragmentManager(), "prompt_dialog_tag");
    }

    @OnClick(R.id.btn_exposure)
    public void onExposureClicked() {
        // Both a listener and a bound house are required; otherwise the tap is ignored.
        if (exposureListener != null && this.houseInfo != null) {
            exposureListener.onExposure(this.houseInfo.house_code);
        }
    }

    /**
     * Sets the same visibility as the exposed branch of bindHotInfo, then shows a success toast.
     */
    public void showExposureSuccess() {
        mTvHasExposured.setVisibility(View.VISIBLE);
        mIvBaoguangTips.setVisibility(View.VISIBLE);
        mBtnExposure.setVisibility(View.GONE);
        ToastUtil.showToast(R.string.exposure_success);
    }

    /**
     * Code 20083 opens the confirm dialog; every other code goes to ToastUtil.showErrorCode.
     */
    public void handleErrorCode(int errorCode) {
        switch (errorCode) {
            case REQUEST_CODE_CONFIRM:
                showConfirmDialog();
                break;
            default:
                ToastUtil.showErrorCode(errorCode);
                break;
        }
    }

    /**
     * The cancel button is given no listener, so only the positive button continues the flow.
     */
    private void showConfirmDialog() {
        new MyAlertDialog(getContext()).setDialogMessage(R.string.expect_buyer_get_the_house)
                .setPositiveButton(R.string.call_consultant, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The call_apron_service string is passed as the phoneNumber argument, and
                        // agentInfo is read from the field at click time.
                        showContactAgentDialog(UIUtils.getString(R.string.call_apron_service),
                                agentInfo);
                    }
                })
                .setNegativeButton(R.string.cancel_add, null).show();
    }

    /**
     * A non-null agent opens the agent contact dialog; a null agent opens the customer-service
     * dialog instead.
     */
    private void showContactAgentDialog(String phoneNumber, HostAgentInfo agentInfo) {
        if (agentInfo != null) {
            HostContactAgentDialogFragment.newInstance(phoneNumber, agentInfo).show((
                    (FragmentActivity) getContext()).getFragmentManager(),
                    "host_contact_agent_dialog_tag");
        } else {
            showCallServiceDialog();
        }
    }

    private void showCallServiceDialog() {
        // One event is recorded when the dialog opens, and onCall and onCancel each record their
        // own separate event.
        DigUploadHelper.uploadAltEvent();
        new CallServiceDialog(getContext(), UCInfoCacheHelperKt.getPhoneNumber(),
                UCInfoCacheHelperKt.getWorkTime(), new CallServiceDialog$IOnActionClick() {

            @Override
            public void onCall() {
                // Reads the cached service number again and formats it with Tools.formatPhone
                // before dialing, using the same FragmentActivity cast as the other dialogs.
                new ActivityIntentFactory((FragmentActivity) getContext()).goToCall(
                        Tools.formatPhone(
                                UCInfoCacheHelperKt.getPhoneNumber()));
                DigUploadHelper.uploadEventCode1();
            }

            @Override
            public void onCancel() {
                DigUploadHelper.uploadEventCode0();
            }
        }).show();
    }


    @OnClick(R.id.host_house_hot_layout)
    public void onHouseHotClicked() {
        // Needs both records: the serialized house goes under "house_detail", the managed house's
        // publish_id goes under "delegation_id", and the house code is also put separately.
        if (houseInfo != null && manageHouse != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("house_detail", houseInfo);
            bundle.putString("delegation_id", manageHouse.publish_id);
            bundle.putString("house_code", houseInfo.house_code);
            startActivityWithData(HouseHotDetailActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_has_exposure)
    public void onHasExposured() {
        ToastUtil.showToast(R.string.has_exposure_tip);
    }

    /**
     * This tip and the follow tip below show the same explanation text.
     */
    @OnClick(R.id.iv_browse_tips)
    public void showHotTips() {
        showPromptDialog(R.string.explain, R.string.hottest_tips);
    }

    @OnClick(R.id.iv_follow_tips)
    public void showImageHotTips() {
        showPromptDialog(R.string.explain, R.string.hottest_tips);
    }

    @OnClick(R.id.iv_baoguang_tips)
    public void showExposureTips(){
        showPromptDialog(R.string.promption, R.string.exposure_tips);
    }

    /**
     * 曝光房源接口监听
     */
    public interface OnExposureHouseListener {

        void onExposure(String houseCode);

    }
}
