/*
 * Received-message row: inflates the left-side layout, binds the sender's avatar, timestamp and a
 * content container, and hands container clicks and long clicks to the BaseMessageHolder handlers.
 * Subclasses fill the container through addContentView. When the sender is a stored member, the
 * avatar opens that member's profile page in a web view.
 */
package com.module.chat.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bean.chat.MemberInfo;
import com.bean.chat.message.LJIMMessage;
import com.component.views.webview.WebViewBuilder;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.config.ServiceConfig;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.module.chat.db.ChatDBAction;

public class BaseLeftMessageHolder extends BaseMessageHolder {

    private FrameLayout containerLayout;
    private TextView timeText;
    private LLImageView avatarView;

    public BaseLeftMessageHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.layout_base_left_chat_holder);
        // The views are looked up here and must exist before the listeners below are set on
        // containerLayout.
        initViews(itemView);
        containerLayout.setOnClickListener(this);
        containerLayout.setOnLongClickListener(this);
    }

    @Override
    protected void initViews(View rootView) {
        timeText = (TextView) rootView.findViewById(R.id.text_chat_time);
        avatarView = (LLImageView) rootView.findViewById(R.id.image_avatar);
        containerLayout = (FrameLayout) rootView.findViewById(R.id.item_container);
    }

    @Override
    public void bindData(LJIMMessage message) {
        super.bindData(message);
        loadAvatar(avatarView, message);
        // formatTime picks the pattern by how recent the timestamp is.
        String time = formatTime(message.getTimeStamp());
        timeText.setText(time);
    }

    protected void addContentView(View contentView) {
        // Adds only into an empty container, so a recycled holder that is bound again keeps its
        // first content view and later calls are ignored.
        if (containerLayout.getChildCount() == 0) {
            containerLayout.addView(contentView);
        }
    }

    @Override
    public void setTimeVisible(boolean visible) {
        timeText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void loadAvatar(LLImageView avatarView, LJIMMessage message) {
        // The sender is looked up by message.getFrom(). With no stored member, the default icon is
        // shown and the avatar listener is cleared.
        MemberInfo memberInfo = ChatDBAction.getInstance().findMember(message.getFrom());
        if (memberInfo != null) {
            avatarView.loadUrlWithPlaceHolder(memberInfo.getMemberAvatar(), R.drawable.icon_agent_default);
            avatarView.setOnClickListener(new JJRAvatarClickListener(memberInfo));
        } else {
            avatarView.setImageRes(R.drawable.icon_agent_default);
            avatarView.setOnClickListener(null);
        }
    }

    /**
     * Captures the member at bind time, so each rebind installs a listener for the current sender.
     */
    private class JJRAvatarClickListener implements View.OnClickListener {

        MemberInfo memberInfo;

        JJRAvatarClickListener(MemberInfo memberInfo) {
            this.memberInfo = memberInfo;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            new WebViewBuilder(context).show(buildProfileUrl(memberInfo.getMemberId(), memberInfo.getMemberPhone()));
        }
    }

    /**
     * Example: member id m1 and mobile p1 give the mobile base URL followed by
     * jingjiren/detail/m1.html?phone=p1&source=other&position=xiaoxi. Values are concatenated as
     * given, without encoding.
     */
    private String buildProfileUrl(String memberId, String mobile) {
        return ServiceConfig.getMobileUrl() + "jingjiren/detail/" + memberId + ".html?phone=" + mobile + "&source=other&position=xiaoxi";

    }
}
