/*
 * Agent card that shows an AgentDetailInfo and offers contact actions. The calls must run in this
 * order: setAgentInfo with a non-null activity and info inflates the layout, bindViews wires
 * clicks to this view, and fillData writes the text and avatar. Each click logs through
 * DigUploadHelper before acting. The call button opens a confirmation dialog, and the positive
 * callback dials. The detail page is opened with the context kept from the constructor, not with
 * the activity.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.ActivityIntentFactory;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.IntentFactory;
import com.torneza.middlewarelibrary.bean.AgentDetailInfo;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.newim.model.ChatPersonBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.view.MyTextView;
import com.cydetec.common.utils.math.DecimalUtil;
import com.cydetec.sh.android.R;

public class HostAgentView extends FrameLayout implements View.OnClickListener, INegativeButtonDialogListener, IPositiveButtonDialogListener {
    private ImageView avatarView;
    private MyTextView nameView;
    private MyTextView reviewView;
    private MyTextView shopNameView;
    private View smsButton;
    private View chatButton;
    private View phoneCallButton;

    private BaseActivity activity;
    private AgentDetailInfo agentInfo;
    private String fromPage;
    /**
     * Kept from the constructor and used only to open the agent detail page.
     */
    private Context context;

    public HostAgentView(Context context) {
        super(context);
        this.context = context;
    }

    public HostAgentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * A null agentInfo keeps the previous info and fromPage and skips the rebuild. A null activity
     * stores the info without building views. Existing children are removed first so repeated
     * calls do not stack layouts.
     */
    public void setAgentInfo(BaseActivity activity, AgentDetailInfo agentInfo, String fromPage) {
        this.activity = activity;
        if (agentInfo != null) {
            this.agentInfo = agentInfo;
            this.fromPage = fromPage;
        }

        if (agentInfo != null && activity != null) {
            if (getChildCount() != 0) {
                removeAllViews();
            }

            inflateView();
        }
    }

    public void inflateView() {
        // Inflated without attaching so the root's layout params are resolved against this parent;
        // activity must be non-null here.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_host_agent_info, this, false);
        addView(view);
        bindViews(view);
    }

    public void bindViews(View view) {
        avatarView = (ImageView) view.findViewById(R.id.iv_common_avatar);
        avatarView.setOnClickListener(this);

        nameView = (MyTextView) view.findViewById(R.id.tv_name);
        reviewView = (MyTextView) view.findViewById(R.id.tv_good_review);
        shopNameView = (MyTextView) view.findViewById(R.id.tv_shop);

        // The chat button is found by a numeric id, and onClick matches that same number, so the
        // two must change together.
        chatButton = view.findViewById(2131755702);
        phoneCallButton = view.findViewById(R.id.tv_phone);
        smsButton = view.findViewById(R.id.tv_sms);

        chatButton.setOnClickListener(this);
        phoneCallButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);

        fillData();
    }

    public void fillData() {
        String name = agentInfo.name;
        // The stored rate is divided by 100.0 before formatting, so a review_good_rate of 98
        // becomes 0.98.
        double reviewGoodRate = agentInfo.review_good_rate / 100.0;
        String shopName = agentInfo.shop_name;

        nameView.setText(name);
        // Each string resource needs a placeholder for its value; without one, String.format
        // ignores the extra argument and the value is not shown.
        reviewView.setText(String.format(UIUtils.getString(R.string.c_com_agent_good_review_word), DecimalUtil.decimalToPercent(reviewGoodRate, 1)));
        shopNameView.setText(String.format(UIUtils.getString(R.string.agent_shop_word), shopName));

        String avatar = agentInfo.photo_url;

        LJImageLoader.getInstance().loadUrlWithOptions(avatar, avatarView, new ImageOptions()
                .setType(ImageOptions.Type.CIRCLE)
                .setPlaceholder(R.drawable.img_single_default_portrait));
    }

    @Override
    public void onClick(View v) {
        // activity is non-null here because the buttons only exist after setAgentInfo built the
        // views with a non-null activity.
        String currentActivity = activity.getClass().getName();
        switch (v.getId()) {
            case R.id.tv_sms:
                DigUploadHelper.uploadAgentSmsClick(agentInfo.agent_ucid, agentInfo.mobile_phone);
                new IntentFactory(activity).goToSms(agentInfo.mobile_phone, fromPage);
                break;
            case R.id.tv_phone:
                // The click is logged with get400TeleNum, but the dialog shows and dials
                // agentInfo.phone.
                DigUploadHelper.uploadAgentCallClick(agentInfo.agent_ucid, agentInfo.get400TeleNum());
                // Request code 1 is passed, but neither dialog callback below checks it.
                SimpleDialogFragment.createBuilder(activity, activity.getSupportFragmentManager())
                        .setTitle((CharSequence) UIUtils.getString(R.string.call_agent))
                        .setMessage(UIUtils.getString(R.string.call_agent_tip) + Tools.formatPhone(agentInfo.phone))
                        .setPositiveButtonText(UIUtils.getString(R.string.call))
                        .setNegativeButtonText(UIUtils.getString(R.string.cancel))
                        .setRequestCode(1).show();
                break;
            case 2131755702:
                DigUploadHelper.uploadAgentChatClick(agentInfo.agent_ucid);
                ChatPersonBean chatPerson = new ChatPersonBean(agentInfo.name, agentInfo.photo_url, agentInfo.agent_ucid, null, agentInfo.online_status, 1, agentInfo.get400TeleNum(), agentInfo.agent_code);
                IMProxy.openChat(activity, chatPerson);
                break;
            case R.id.iv_common_avatar:
                // Uses the constructor's context rather than the activity.
                AgentDetailWebViewActivity.open(context, agentInfo.m_url);
                break;

            default:
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        /*埋点*/
        DigUploadHelper.uploadCallDialogCancel();
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        /*埋点*/
        DigUploadHelper.uploadCallDialogConfirm();
        // Dials the same formatted phone that the dialog message showed.
        new ActivityIntentFactory(activity).goToCall(Tools.formatPhone(agentInfo.phone));
    }
}
