/*
 * Shows one agent's profile in a dialog and offers ways to reach that agent. newInstance packs the
 * agent, house code, SMS text and house card into the fragment arguments, and initData reads them
 * back into fields. initViews and every click handler depend on those fields. Each handler first
 * dismisses the dialog, then acts only if agent info exists: it opens the detail page, the SMS
 * composer, a call dialog or a chat, and logs an event for SMS, phone and chat.
 */
package com.torneza.android.tradedhouse.view.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.dialog.BaseSingleAgentDialog;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.ActivityIntentFactory;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.bean.HouseCardBean;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions.Type;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

public class TradedAgentDialog extends BaseSingleAgentDialog {

    private HouseAgentInfo agentInfo;
    private String houseCode;
    private String smsContent;
    private HouseCardBean houseCardBean;

    /**
     * The keys must match those read in initData; fragment arguments are kept when the dialog is
     * recreated.
     */
    public static TradedAgentDialog newInstance(HouseAgentInfo agentInfo, String houseCode, String smsContent, HouseCardBean houseCardBean) {
        TradedAgentDialog agentDialog = new TradedAgentDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("agent_info", agentInfo);
        bundle.putString("house_code", houseCode);
        bundle.putString("smsContent", smsContent);
        bundle.putSerializable("info",houseCardBean);
        agentDialog.setArguments(bundle);
        return agentDialog;
    }

    @Override
    protected void initData() {
        // Kept in the base class field so onPhoneClicked can build its call dialog from it.
        context = getActivity();
        Bundle bundle = getArguments();
        // With no arguments all four fields stay null, and every handler then only dismisses the
        // dialog.
        if (bundle != null) {
            agentInfo = (HouseAgentInfo) bundle.getSerializable("agent_info");
            houseCode = bundle.getString("house_code");
            // Bundle.getString with a default gives "" when the key is absent or mapped to null,
            // so passing a null smsContent still yields "".
            smsContent = bundle.getString("smsContent", "");
            houseCardBean = (HouseCardBean) bundle.getSerializable("info");
        }
    }

    @Override
    protected void initViews() {
        // Without agent info the views keep whatever the layout gives them.
        if (agentInfo != null) {
            mTvAgentDesc.setText("");
            mTvAgentName.setText(agentInfo.name);
            // Joins level, a slash, a string resource and the score text; level "A" and score
            // "4.8" give "A/" + label + "4.8".
            mTvAgentAddressAndLevel.setText(agentInfo.agent_level + "/" + UIUtils.getString(2131296357) + agentInfo.score_desc);
            mTvDesc.setText(agentInfo.desc);
            // Crops to a circle and uses the same drawable while loading and on failure.
            LJImageLoader.getInstance().loadUrlWithOptions(agentInfo.photo_url, mIvAgentIcon,
                    new ImageOptions().setType(Type.CIRCLE).setPlaceholder(2130838232).setError(2130838232));
            // The string resource is a format pattern that takes the review count as its argument.
            mTvReviewCount.setText(String.format(UIUtils.getString(2131296356), agentInfo.review_count));

        }
    }

    @OnClick(R.id.iv_agent_icon)
    void onAgentIconClicked() {
        // Allowing state loss avoids an exception when the tap arrives after the host has saved
        // its state.
        dismissAllowingStateLoss();
        if (agentInfo != null) {
            // open starts nothing when m_url is null or empty.
            AgentDetailWebViewActivity.open(getActivity(), agentInfo.m_url);
        }
    }

    @OnClick(R.id.ll_sms)
    void onMessageClicked() {
        dismissAllowingStateLoss();
        if (agentInfo != null) {
            // Casts the host activity to FragmentActivity, so the host must be one.
            new ActivityIntentFactory((FragmentActivity) getActivity()).goToSms(agentInfo.mobile_phone, smsContent);
            DigUploadHelper.uploadEventWithTwoValues(agentInfo.agent_ucid,agentInfo.mobile_phone);
        }
    }

    @OnClick(R.id.ll_phone)
    void onPhoneClicked() {
        dismissAllowingStateLoss();
        if (agentInfo != null) {
            // Logs the same 400 number that the call dialog then shows.
            DigUploadHelper.uploadEventWithPairValues(agentInfo.agent_ucid,agentInfo.get400TeleNum());
            DialogUtil.createCallDialog(context, agentInfo.get400TeleNum()).show();
        }
    }

    @OnClick(R.id.ll_im)
    void onIMClicked() {
        dismissAllowingStateLoss();
        if (agentInfo != null) {
            // A non-empty house code selects the chat that carries the house card; houseCardBean
            // itself is passed unchecked.
            if (!TextUtils.isEmpty(houseCode)) {
                IMProxy.openChatWithHouseCard(((BaseActivity) getActivity()),
                        new ChatPersonBean(agentInfo.name, agentInfo.photo_url, agentInfo.agent_ucid, null,
                                agentInfo.online_status, 1,agentInfo.get400TeleNum(),agentInfo.agent_code), houseCardBean);
            } else {
                IMProxy.openChat(((BaseActivity) getActivity()),
                        new ChatPersonBean(agentInfo.name, agentInfo.photo_url, agentInfo.agent_ucid, null,
                                agentInfo.online_status, 1,agentInfo.get400TeleNum(),agentInfo.agent_code));
            }
            // Logged after either chat branch.
            DigUploadHelper.uploadTypedEvent(agentInfo.agent_ucid);
        }
    }
}
