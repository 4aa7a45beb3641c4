/*
 * Shows one conversation of a RecyclerView chat list and opens that chat on a tap. The constructor
 * inflates the row and looks up its five views once. The adapter reuses the holder for other
 * beans, so bindData() must refill every view on each bind. formatTime() turns the last-message
 * time into a short label. The click passes the conversation and agent ids to JumpChat, which is
 * asked to check the network first.
 */
package com.cydetec.sh.android.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.ChatPersonBean;
import com.cydetec.sh.android.utils.Utils;
import com.module.chat.utils.JumpChat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One conversation of the old chat list: the agent's picture and name, the last message, its
 * time and the unread count; a tap opens the conversation.
 */
public class ChatListViewHolder extends RecyclerView.ViewHolder {

    private final Activity activity;
    private final ImageView avatar;
    private final TextView name;
    private final TextView lastMessage;
    private final TextView time;
    private final TextView unread;

    public ChatListViewHolder(Activity activity, ViewGroup parent) {
        // Passing parent with false gives the row the parent's layout params without attaching it;
        // RecyclerView attaches the row itself.
        super(LayoutInflater.from(activity).inflate(R.layout.chat_old_list_item, parent, false));
        this.activity = activity;
        avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        name = (TextView) itemView.findViewById(R.id.tv_name);
        lastMessage = (TextView) itemView.findViewById(R.id.tv_last_message);
        time = (TextView) itemView.findViewById(R.id.tv_time);
        unread = (TextView) itemView.findViewById(R.id.tv_unread_count);
    }

    public void bindData(final ChatPersonBean bean) {
        Utils.setImage(avatar, bean.avastarPath);
        name.setText(bean.name);
        lastMessage.setText(bean.lastMessage == null ? "" : bean.lastMessage);
        time.setText(formatTime(bean.lastMessageTime));
        if (bean.unreadCount > 0) {
            unread.setVisibility(View.VISIBLE);
            // The count is capped for the badge: 150 shows "99+" and 7 shows "7".
            unread.setText(bean.unreadCount > 99 ? "99+" : String.valueOf(bean.unreadCount));
        } else {
            unread.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind so a tap opens the bean shown now, not one bound
        // earlier.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpChat.Builder builder = JumpChat.Builder.create(activity).setCheckNetwork(true);
                // Without a conversation id only the agent id is passed.
                if (!TextUtils.isEmpty(bean.convid)) builder.setConversationId(bean.convid);
                builder.setAgentId(bean.ucid).build().jump();
            }
        });
    }

    /** "HH:mm" today, "MM-dd" this year, else "yyyy-MM-dd"; "" without a time. */
    private static String formatTime(long millis) {
        // A zero or negative time shows an empty label.
        if (millis <= 0) return "";
        // A time from today shows as "14:05", one from earlier this year as "03-18", and any other
        // as the full date.
        String pattern = Utils.isToday(millis) ? "HH:mm" : Utils.isThisYear(millis) ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
