/*
 * Shows one agent's profile in a dialog and offers four ways to reach them: open the agent's web
 * page, send an SMS, call the 400 number after a confirm dialog, or open an IM chat. The
 * newInstance factories pack the agent, community and optional text into the arguments Bundle.
 * initData reads the Bundle back into fields, and initViews fills the views from those fields and
 * tags the phone and IM views for analytics, so initViews depends on initData having run first.
 * The class also acts as listener for its own call-confirm dialog, where the positive button dials
 * and the negative one only records an event.
 */
package com.torneza.android.community.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.common.dialog.BaseSingleAgentDialog;
import com.torneza.android.community.model.CommunityBasicInfoBean;
import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.ActivityIntentFactory;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.newim.model.CommunityMsgCardBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;

import java.util.HashMap;

public class AdviceAgentDialog extends BaseSingleAgentDialog implements INegativeButtonDialogListener, IPositiveButtonDialogListener {

    /**
     * These keys are shared by the four-argument newInstance and initData. The agent and community
     * keys are repeated literals, so every place that uses them must keep the same spelling.
     */
    private static final String KEY_AGENT_DESC = "agent_desc";
    private static final String KEY_DIALOG_TITLE = "dialog_title";
    private HouseAgentInfo agentInfo;

    private String dialogTitle;
    private String agentDesc;

    private CommunityBasicInfoBean communityInfo;
    /**
     * Analytics extras for the 400-phone view and the IM view. They are filled only in
     * trackContact and never cleared, so repeated calls overwrite the same keys.
     */
    private final HashMap<String, String> contactParams = new HashMap<>();
    private final HashMap<String, String> imParams = new HashMap<>();


    /**
     * No description or title key is stored, so initData leaves both null and initViews keeps the
     * layout's own text for them.
     */
    public static AdviceAgentDialog newInstance(HouseAgentInfo agentInfo, CommunityBasicInfoBean communityInfo) {
        AdviceAgentDialog dialog = new AdviceAgentDialog();

        Bundle args = new Bundle();
        args.putSerializable("agent_info", agentInfo);
        args.putSerializable("community_info", communityInfo);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * A null or empty description or title behaves like the two-argument factory, because
     * initViews skips empty strings.
     */
    public static AdviceAgentDialog newInstance(HouseAgentInfo agentInfo, CommunityBasicInfoBean communityInfo, String agentDesc, String dialogTitle) {
        AdviceAgentDialog dialog = new AdviceAgentDialog();

        Bundle args = new Bundle();
        args.putSerializable("agent_info", agentInfo);
        args.putSerializable("community_info", communityInfo);
        args.putString(KEY_AGENT_DESC, agentDesc);
        args.putString(KEY_DIALOG_TITLE, dialogTitle);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    protected void initData() {
        // Without arguments all four fields stay null, and initViews and trackContact then skip
        // their agent-dependent parts.
        Bundle bundle = getArguments();
        if (bundle != null) {
            agentInfo = (HouseAgentInfo) bundle.getSerializable("agent_info");
            dialogTitle = bundle.getString(KEY_DIALOG_TITLE, null);
            communityInfo = (CommunityBasicInfoBean) bundle.getSerializable("community_info");
            agentDesc = bundle.getString(KEY_AGENT_DESC);
        }
    }

    @Override
    protected void initViews() {
        if (agentInfo != null) {
            mTvAgentName.setText(agentInfo.name);
            // With agent_level "3" and score_desc "98%" this shows "3/" followed by the service
            // label and then "98%".
            mTvAgentAddressAndLevel.setText(agentInfo.agent_level + "/" + UIUtils.getString(R.string.jjr_label_service) + agentInfo.score_desc);
            mTvDesc.setText(agentInfo.desc);
            LJImageLoader.getInstance().loadUrlWithOptions(agentInfo.photo_url, mIvAgentIcon, new ImageOptions().setType(ImageOptions.Type.CIRCLE).setPlaceholder(R.drawable.bg_placeholder_round));
        }
        // Overrides the layout's default text only when a non-empty value was passed in.
        if (!TextUtils.isEmpty(agentDesc)) {
            mTvAgentDesc.setText(agentDesc);
        }
        if (!TextUtils.isEmpty(dialogTitle)) {
            mTvTitle.setText(dialogTitle);
        }

        trackContact();
    }

    /**
     * Both tags carry agent_id, and community_id when the community has a non-empty id. Only the
     * 400 tag adds the phone number. Nothing is tagged when agentInfo is null.
     */
    private void trackContact() {
        if (agentInfo == null) {
            return;
        }
        // 400 埋点处理
        contactParams.put("agent_id", agentInfo.agent_ucid);
        contactParams.put("tel", agentInfo.get400TeleNum());
        // The empty branch means community_id is left out entirely rather than sent as an empty
        // value.
        if (communityInfo == null || TextUtils.isEmpty(communityInfo.getId())) {
        } else {
            contactParams.put("community_id", communityInfo.getId());
        }
        LJAnalyticsUtils.setViewIdWithExtras(mIvAgentPhone, "zixunjingjiren/400", contactParams);

        // im 埋点处理
        imParams.put("agent_id", agentInfo.agent_ucid);
        if (communityInfo == null || TextUtils.isEmpty(communityInfo.getId())) {
        } else {
            imParams.put("community_id", communityInfo.getId());
        }
        LJAnalyticsUtils.setViewIdWithExtras(mIvAgentIm, "zixunjingjiren/im", imParams);
    }

    @OnClick(R.id.im_agent_icon)
    void onAgentIconClicked() {
        AgentDetailWebViewActivity.open(getActivity(), agentInfo.m_url);
    }

    @OnClick(R.id.iv_agent_phone)
    void onMessageClicked() {
        // Dismisses first, using the state-loss variant so it does not fail after the activity
        // state is saved. It then opens the SMS screen with the agent's mobile number and a
        // prefilled body.
        dismissAllowingStateLoss();
        new ActivityIntentFactory((FragmentActivity) getActivity()).goToSms(agentInfo.mobile_phone, buildSmsContent());
        DigUploadHelper.uploadEventWithTwoValues(agentInfo.agent_ucid, agentInfo.mobile_phone);
    }

    @OnClick(R.id.im_agent_phone)
    void onPhoneClicked() {
        dismissAllowingStateLoss();
        DigUploadHelper.uploadEventWithPairValues(agentInfo.agent_ucid, agentInfo.get400TeleNum());
        // Passes this to the builder. This class implements both button listener interfaces
        // handled below.
        SimpleDialogFragment.createBuilder(getActivity(), ((BaseActivity) getActivity()).getSupportFragmentManager(), this)
                .setTitle(UIUtils.getString(R.string.lj_call))
                .setMessage(UIUtils.getString(R.string.lj_call_400) + agentInfo.get400TeleNum())
                .setPositiveButtonText(UIUtils.getString(R.string.lj_dialog_call))
                .setNegativeButtonText(UIUtils.getString(R.string.lj_dialog_consult))
                .show();
    }

    @OnClick(R.id.iv_agent_im)
    void onIMClicked() {
        dismiss();
        // When a card is needed, the community's fields are copied into a message card and the
        // chat opens with it. Otherwise a plain chat opens with the same person data.
        if (communityInfo != null && communityInfo.needSendCommunityCard()) {      //检查是否需要发送小区消息卡片
            CommunityMsgCardBean card = new CommunityMsgCardBean();
            card.setSchema(communityInfo.getSchema());
            card.setId(communityInfo.getId());
            card.setBizcircle_name(communityInfo.getBizcircle_name());
            card.setDistrict_name(communityInfo.getDistrict_name());
            card.setErshoufang_source_count(communityInfo.getErshoufang_source_count());
            card.setName(communityInfo.getName());
            card.setImg(communityInfo.getHead_pic());
            card.setM_url(communityInfo.getM_url());
            IMProxy.openChatWithCommunity((BaseActivity) getActivity(), new ChatPersonBean(agentInfo.name, agentInfo.photo_url, agentInfo.agent_ucid, null, agentInfo.online_status, 1, agentInfo.get400TeleNum(), agentInfo.agent_code), card);
        } else {
            IMProxy.openChat((BaseActivity) getActivity(), new ChatPersonBean(agentInfo.name, agentInfo.photo_url, agentInfo.agent_ucid, null, agentInfo.online_status, 1, agentInfo.get400TeleNum(), agentInfo.agent_code));
        }
        DigUploadHelper.uploadTypedEvent(agentInfo.agent_ucid);
    }

    private String buildSmsContent() {
        // For a community named "Garden", lj_sms_advice is formatted with "Garden". A null name
        // becomes an empty string, and a null community gives an empty SMS body.
        return communityInfo != null ? Tools.format(UIUtils.getString(R.string.lj_sms_advice), Tools.nullToEmpty(communityInfo.getName())).toString() : "";
    }

    /**
     * Positive button of the call-confirm dialog: it dials the agent's 400 number after
     * Tools.formatPhone, through the context field cast to BaseActivity, then records the event.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        ((BaseActivity) context).goToCall(Tools.formatPhone(agentInfo.get400TeleNum()));
        DigUploadHelper.uploadEventCode1();
    }

    /**
     * The negative button places no call and only records the event.
     */
    @Override
    public void onNegativeButtonClicked(int requestCode) {
        DigUploadHelper.uploadEventCode0();
    }

}
