/*
 * Agent card that shows a HostAgentInfo and turns its buttons into contact actions. setAgentInfo
 * must get a non-null activity and info: it then inflates the layout, and bindViews finds the
 * child views, wires clicks to this view and calls bindData to fill them. Each click logs an event
 * through DigUploadHelper before acting. The call button only opens a confirmation dialog, and the
 * positive dialog callback is what dials the number.
 */
package com.torneza.android.host.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.bean.HostAgentInfo;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.ActivityIntentFactory;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.IntentFactory;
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

public class ExclusiveAgentView extends FrameLayout implements View.OnClickListener, INegativeButtonDialogListener, IPositiveButtonDialogListener {
    private ImageView avatarView;
    private MyTextView nameView;
    private MyTextView levelView;
    private MyTextView goodRateView;
    private MyTextView shopNameView;
    private View smsButton;
    private View chatButton;
    private View phoneCallButton;

    /**
     * Used to inflate the layout and to host the dialog and navigation. It is stored even when
     * setAgentInfo receives null info.
     */
    private BaseActivity activity;
    private HostAgentInfo agentInfo;
    private String fromPage;

    public ExclusiveAgentView(Context context) {
        super(context);
    }

    public ExclusiveAgentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null info keeps the previous agentInfo and fromPage and skips the rebuild. A null activity
     * stores the info but builds no views. Removing the existing children first stops repeated
     * calls from stacking layouts.
     */
    public void setAgentInfo(BaseActivity activity, HostAgentInfo mAgentInfo, String fromPage) {
        this.activity = activity;
        if (mAgentInfo != null) {
            this.agentInfo = mAgentInfo;
            this.fromPage = fromPage;
        }

        if (mAgentInfo != null && activity != null) {
            if (getChildCount() != 0) {
                removeAllViews();
            }

            inflateView();
        }
    }

    public void inflateView() {
        // The layout is inflated against this parent without attaching so that its root layout
        // params are resolved here, then added explicitly. activity must be non-null at this
        // point.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_exclusive_agent_info, this, false);
        addView(view);
        bindViews(view);
    }

    public void bindViews(View view) {
        avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
        avatarView.setOnClickListener(this);

        nameView = (MyTextView) view.findViewById(R.id.tv_name);
        levelView = (MyTextView) view.findViewById(R.id.tv_agent_level);
        goodRateView = (MyTextView) view.findViewById(R.id.tv_agent_good_rate);
        shopNameView = (MyTextView) view.findViewById(R.id.tv_shop);

        chatButton = view.findViewById(R.id.ll_chat);
        phoneCallButton = view.findViewById(R.id.ll_make_phone_call);
        smsButton = view.findViewById(R.id.ll_send_sms);

        chatButton.setOnClickListener(this);
        phoneCallButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);

        // Runs last because bindData writes into the views found above and reads agentInfo, which
        // must already be set.
        bindData();
    }

    public void bindData() {
        String name = agentInfo.name;
        String level = agentInfo.agent_level;
        double goodRate = agentInfo.good_rate;
        String shopName = agentInfo.shop_name;


        nameView.setText(name);
        levelView.setText(level);
        // good_rate is passed unscaled here, whereas HostAgentView divides its rate by 100 before
        // the same call.
        goodRateView.setText(DecimalUtil.decimalToPercent(goodRate, 1));
        shopNameView.setText(shopName);

        String avatar = agentInfo.photo_url;

        // The avatar is loaded as a circle with the default portrait as placeholder.
        LJImageLoader.getInstance().loadUrlWithOptions(avatar, avatarView, new ImageOptions()
                .setType(ImageOptions.Type.CIRCLE)
                .setPlaceholder(R.drawable.img_single_default_portrait));
    }

    @Override
    public void onClick(View v) {
        String currentActivity = activity.getClass().getName();
        switch (v.getId()) {
            case R.id.ll_make_phone_call:
			/*埋点*/
                DigUploadHelper.uploadAgentCallClick(agentInfo.agent_ucid, agentInfo.phone);
                // The dialog message shows the formatted phone, and the positive callback dials
                // that same formatted phone. Neither dialog callback checks request code 5.
                SimpleDialogFragment.createBuilder(activity, activity.getSupportFragmentManager())
                        .setTitle((CharSequence) UIUtils.getString(R.string.call_agent))
                        .setMessage(UIUtils.getString(R.string.call_agent_tip) + Tools.formatPhone(agentInfo.phone))
                        .setPositiveButtonText(UIUtils.getString(R.string.call)).setNegativeButtonText(UIUtils.getString(R.string.cancel))
                        .setRequestCode(5).show();
                break;
            case R.id.ll_send_sms:
                // SMS goes to mobile_phone, while the call dialog uses phone.
                DigUploadHelper.uploadAgentSmsClick(agentInfo.agent_ucid, agentInfo.mobile_phone);
                new IntentFactory(activity).goToSms(agentInfo.mobile_phone, fromPage);
                break;
            case R.id.ll_chat:
			/*埋点*/
                DigUploadHelper.uploadAgentChatClick(agentInfo.agent_ucid);

                // The chat peer is built from the agent's fields, including get400TeleNum and
                // agent_code.
                ChatPersonBean chatPerson = new ChatPersonBean(agentInfo.name, agentInfo.photo_url, agentInfo.agent_ucid, null, agentInfo.online_status, 1, agentInfo.get400TeleNum(), agentInfo.agent_code);
                IMProxy.openChat(activity, chatPerson);
                break;
            case R.id.iv_avatar:
                // Opens the agent's m_url in the agent detail web view.
                AgentDetailWebViewActivity.open(activity, agentInfo.m_url);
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
        // Dials the same formatted number that the dialog message showed.
        new ActivityIntentFactory(activity).goToCall(Tools.formatPhone(agentInfo.phone));


    }
}
