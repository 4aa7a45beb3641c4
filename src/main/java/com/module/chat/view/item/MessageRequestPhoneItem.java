/*
 * Renders an incoming chat request for the user's phone number and lets the user allow or refuse
 * it. bindMessage shows the status, preferring a value saved in the chat database over the one in
 * the message. Refuse goes straight to updateRequestStatus. Confirm opens ConfirmSendPhoneDialog,
 * whose callback onPhoneConfirmed calls updateRequestStatus with the chosen number. Only after the
 * server accepts the update does the item save the new status locally and send a follow-up message
 * with either the encrypted phone or a refusal. A failed call shows a short popup instead.
 */
package com.module.chat.view.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.chat.UpdateCallCardRequestBean;
import com.bean.chat.UpdateCallCardResponseBean;
import com.bean.chat.message.LJIMPhoneMessage;
import com.component.views.CommonView;
import com.dev.framework.componet.ActivityManager;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.net.api.LJApi;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.LJChatAction;
import com.module.chat.db.ChatDBAction;
import com.module.chat.type.MessageState;
import com.module.chat.type.MessageType;
import com.module.chat.view.ConfirmSendPhoneDialog;
import com.module.event.EventManager;

public class MessageRequestPhoneItem extends RelativeLayout implements ConfirmSendPhoneDialog.OnConfirmSendPhoneListener {

    /**
     * These codes are compared with equals against status strings from the server and the
     * database; updateStatusView treats any value other than the pending and allowed codes as
     * refused.
     */
    private final String statusPending = "0";
    private final String statusAllowed = "1";
    private final String statusRefused = "2";
    /**
     * Preferences key that holds the last number sent, used to prefill the confirm dialog.
     */
    private final String sendPhoneKey = "LAST_SEND_PHONE";

    /**
     * Set by bindMessage and read by updateRequestStatus, so bindMessage must run before either
     * button can be pressed.
     */
    private LJIMPhoneMessage phoneMessage;

    LLImageView avatarView;
    TextView tipText;
    LinearLayout requestLayout;
    TextView refuseText;
    TextView confirmText;
    TextView statusResultText;
    RelativeLayout progressContainer;

    /**
     * Created once per item and reused; it reports the entered number back through
     * onPhoneConfirmed.
     */
    ConfirmSendPhoneDialog confirmDialog;

    public MessageRequestPhoneItem(Context context) {
        this(context, null);
    }

    public MessageRequestPhoneItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setupLayout();
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_chat_request_phone, this);
        avatarView = (LLImageView) findViewById(R.id.image_avatar);
        tipText = (TextView) findViewById(R.id.text_tip);
        requestLayout = (LinearLayout) findViewById(R.id.ll_status_request);
        refuseText = (TextView) findViewById(R.id.text_refuse);
        confirmText = (TextView) findViewById(R.id.text_confirm);
        statusResultText = (TextView) findViewById(R.id.text_status_result);
        progressContainer = (RelativeLayout) findViewById(R.id.container_progress);

        confirmDialog = new ConfirmSendPhoneDialog(context);
        confirmDialog.setOnConfirmSendPhoneListener(this);

        refuseText.setOnClickListener(clickListener);
        confirmText.setOnClickListener(clickListener);
    }

    private void setupLayout() {
        // The bubble is a fixed 240 by 97 dp, with the incoming-side bubble drawable as its
        // background.
        LayoutParams params = new LayoutParams(UIUtils.dp2px(240), UIUtils.dp2px(97));
        setLayoutParams(params);
        setBackgroundResource(R.drawable.icon_wechat_dialogue_you);
    }

    public void bindMessage(LJIMPhoneMessage message) {
        this.phoneMessage = message;
        // A locally stored status takes precedence over the one carried by the message
        String storeStatus = ChatDBAction.getInstance().findSummary(message.getMessageId());
        // TextUtils.isEmpty covers both null and empty, so a message with nothing stored falls
        // back to its own status.
        updateStatusView(TextUtils.isEmpty(storeStatus) ? message.getRequestPhoneStatus() : storeStatus);
    }

    @Override
    public void onPhoneConfirmed(final String phone) {
        // Called by the dialog once the user confirms a number, and sends the allowed status with
        // that number.
        updateRequestStatus(statusAllowed, phone);
    }

    private void updateRequestStatus(final String status, final String phone) {
        // Captured so that the callback updates and answers the message bound when the request
        // began, even if the item is rebound to another message before the response arrives.
        final LJIMPhoneMessage message = phoneMessage;
        // The progress overlay stays up until the call finishes, whether it succeeds or fails.
        setLoading(true);

        // The request identifies the original message by id, conversation and timestamp, and
        // carries the new status.
        UpdateCallCardRequestBean requestBean = new UpdateCallCardRequestBean();
        requestBean.setMsgId(phoneMessage.getMessageId());
        requestBean.setConvId(phoneMessage.getConversationId());
        requestBean.setTimestamp(phoneMessage.getTimeStamp());
        requestBean.setStatus(status);
        LJApi.getInstance().updateCallCard(requestBean, new IHttpResult<UpdateCallCardResponseBean>() {
            @Override
            public void onSuccess(UpdateCallCardResponseBean updateCallCardResponseBean) {
                setLoading(false);
                // The status is stored only on success, which keeps the saved summary in step with
                // the server; bindMessage reads it back on the next bind.
                message.setRequestPhoneStatus(status);
                ChatDBAction.getInstance().updateSummary(message.getMessageId(), status);
                // A status other than allowed or refused sends no follow-up message.
                if (statusAllowed.equals(status)) {
                    sendPhoneNumber(phone, message.getMessageId());
                } else if (statusRefused.equals(status)) {
                    sendRefusal(message.getMessageId());
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                setLoading(false);
                // On failure the message and its stored status are left unchanged.
                showRefuseTip();
            }
        });
    }

    /**
     * Field initializers run after super() returns and before initView, so this listener is
     * non-null when the buttons are given it.
     */
    NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.text_refuse:
                    // A refusal needs no number, so the empty string is passed and never used.
                    updateRequestStatus(statusRefused, "");
                    break;
                case R.id.text_confirm:
                    // Reads the number stored under sendPhoneKey, passing the logged-in user's
                    // mobile as the second argument, and preloads it into the dialog.
                    String lastSendPhone = SharedPreferenceUtils.getShareHistoryString(sendPhoneKey, Utils.getLoginResultInfo().mobile);
                    confirmDialog.setDefaultPhone(lastSendPhone);
                    confirmDialog.show();
                    break;
            }
        }
    };

    private void sendPhoneNumber(final String phone, String requestMessageId) {
        // Builds a PHONE_ENCRYPT message from the current client in the current conversation, with
        // state NONE and the current time. It is passed to EventManager together with the id of
        // the request it answers.
        LJIMPhoneMessage message = new LJIMPhoneMessage();
        message.setState(MessageState.NONE);
        message.setTimeStamp(System.currentTimeMillis());
        message.setType(MessageType.PHONE_ENCRYPT);
        message.setPhones(phone);
        message.setConversationId(LJChatAction.getInstance().getConversationId());
        message.setFrom(LJChatAction.getInstance().getClientId());

        EventManager.getInstance().onMessageSent(message, requestMessageId);

        // Saved after sending so that the next confirm dialog is prefilled with this number.
        SharedPreferenceUtils.putShareHistoryString(sendPhoneKey, phone);
        // The analytics tag "1" marks a sent number; sendRefusal uses "-1".
        AnalysisTool.getInstance().trackWeiliaoSendPhoneAgent(message.getFrom(), "1");
    }

    private void sendRefusal(String requestMessageId) {
        // Works like sendPhoneNumber but uses the type PHONE_REFUSED, sets no phones and saves
        // nothing to preferences.
        LJIMPhoneMessage message = new LJIMPhoneMessage();
        message.setState(MessageState.NONE);
        message.setTimeStamp(System.currentTimeMillis());
        message.setType(MessageType.PHONE_REFUSED);
        message.setConversationId(LJChatAction.getInstance().getConversationId());
        message.setFrom(LJChatAction.getInstance().getClientId());

        EventManager.getInstance().onMessageSent(message, requestMessageId);
        AnalysisTool.getInstance().trackWeiliaoSendPhoneAgent(message.getFrom(), "-1");
    }

    private void updateStatusView(String status) {
        // Example: "0" shows the two buttons; "1" hides them and shows the allowed text; "2", null
        // or any unknown value shows the refused text with the gray avatar.
        if (statusPending.equals(status)) {
            this.requestLayout.setVisibility(VISIBLE);
            this.statusResultText.setVisibility(GONE);
            this.avatarView.setImageRes(R.drawable.icon_wechat_number_allow);
        } else if (statusAllowed.equals(status)) {
            this.requestLayout.setVisibility(GONE);
            this.statusResultText.setVisibility(VISIBLE);
            this.statusResultText.setText("已允许");
            this.avatarView.setImageRes(R.drawable.icon_wechat_number_allow);
        } else {
            this.requestLayout.setVisibility(GONE);
            this.statusResultText.setVisibility(VISIBLE);
            this.statusResultText.setText("已拒绝");
            this.avatarView.setImageRes(R.drawable.icon_wechat_number_allow_gray);
        }
    }

    private void setLoading(boolean loading) {
        if (loading) {
            // Switches the avatar placeholder to gray while the request runs and back when it
            // ends.
            avatarView.setDefPlaceHolder(R.drawable.icon_wechat_number_allow_gray);
            progressContainer.setVisibility(VISIBLE);
        } else {
            avatarView.setDefPlaceHolder(R.drawable.icon_wechat_number_allow);
            // INVISIBLE rather than GONE keeps the space of the progress container in the layout.
            progressContainer.setVisibility(INVISIBLE);
        }
    }

    private void showRefuseTip() {
        // The popup attaches to the top activity from ActivityManager, not to this view's own
        // context.
        Activity activity = ActivityManager.getTopActivity();
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_requstcall_tip, null);
        int width = UIUtils.dp2px(90);
        int height = UIUtils.dp2px(90);
        // The popup is 90 by 90 dp and gets 1000 as its display duration and a fully transparent
        // color, since its alpha is 00.
        CommonView.showTimedPopWindow(activity, contentView, width, height, 1000, Color.parseColor("#00ffffff"));
    }
}
