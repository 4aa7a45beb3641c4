/*
 * Sent-message row: on each bind it shows the logged-in user's avatar, the formatted time and a
 * send-state indicator. Container clicks and long clicks go to the BaseMessageHolder handlers. A
 * tap on the failed icon opens the dialog from onItemLongClick. Subclasses place their content
 * through addContentView.
 */
package com.module.chat.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bean.chat.message.LJIMMessage;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.LoginResultInfo;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.type.MessageState;

public class BaseRightMessageHolder extends BaseMessageHolder {

    private FrameLayout containerLayout;

    private TextView timeText;

    private LLImageView avatarView;

    private ProgressBar progressBar;

    private ImageView failedIcon;

    public BaseRightMessageHolder(Context context, ViewGroup parent)  {
        super(context, parent, R.layout.layout_base_right_chat_holder);
        initViews(itemView);
        containerLayout.setOnClickListener(this);
        containerLayout.setOnLongClickListener(this);
    }

    @Override
    protected void initViews(View rootView) {
        timeText = (TextView) rootView.findViewById(R.id.text_chat_time);
        avatarView = (LLImageView) rootView.findViewById(R.id.image_avatar);
        containerLayout = (FrameLayout) rootView.findViewById(R.id.item_container);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_loading);
        failedIcon = (ImageView) rootView.findViewById(R.id.image_send_failed);
        // The failed icon reports to this holder, where onClick tells it apart from the container
        // by view id.
        failedIcon.setOnClickListener(this);
    }

    @Override
    public void bindData(LJIMMessage message) {
        super.bindData(message);
        loadAvatar();
        bindTime();
        updateSendState(message.getState());
    }

    private void loadAvatar() {
        LoginResultInfo userInfo = Utils.getLoginResultInfo();
        // Without a login result the avatar is left as it is.
        if (userInfo != null) {
            avatarView.loadUrlWithPlaceHolder(userInfo.photo_url, R.drawable.icon_chat_avatar_user);
        }
    }

    private void bindTime() {
        String time = formatTime(message.getTimeStamp());
        timeText.setText(time);
    }

    private void updateSendState(MessageState state) {
        // SENDING shows only the progress bar, FAILED only the failed icon, and any other state
        // hides both. INVISIBLE keeps their space, so the bubble does not shift.
        switch (state) {
            case SENDING:
                failedIcon.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case FAILED:
                failedIcon.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                failedIcon.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                break;
        }
    }

    protected void addContentView(View child) {
        // Only the first child is added, so rebinding a recycled holder does not stack content
        // views.
        if (containerLayout.getChildCount() == 0) {
            containerLayout.addView(child);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // A tap on the failed icon goes to onItemLongClick, which shows the action's dialog.
            // Other ids fall through to the base click handling.
            case R.id.image_send_failed:
                onItemLongClick();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void setTimeVisible(boolean visible) {
        timeText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
