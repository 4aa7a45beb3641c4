/*
 * Lists conversations in a ListView, one row per ConversationInfo showing its title and avatar.
 * getView reuses recycled rows through a ConversationHolder kept as the view's tag, and
 * setConversations replaces the whole list and refreshes it.
 */
package com.module.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bean.chat.ConversationInfo;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseConversationAdapter extends BaseAdapter {
    private Context context;
    /**
     * setConversations copies entries into this list, so later changes to the caller's list are
     * not seen here.
     */
    private List<ConversationInfo> conversations;

    public ChooseConversationAdapter(Context context) {
        this.context = context;
        this.conversations = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return getConversation(position);
    }

    public ConversationInfo getConversation(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ConversationHolder holder;
        // A new row is inflated and its views are cached in a holder once; a recycled convertView
        // brings its holder back through getTag.
        if (convertView == null) {
            holder = new ConversationHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_conversation, null);
            holder.avatarView = (LLImageView) convertView.findViewById(R.id.image_avatar);
            holder.titleView = (TextView) convertView.findViewById(R.id.text_conversation_title);
            convertView.setTag(holder);
        } else {
            holder = (ConversationHolder) convertView.getTag();
        }
        holder.titleView.setText(getConversation(position).getConversationTitle());

        bindAvatar(holder, getConversation(position).getConversationAvatar());
        return convertView;
    }

    private void bindAvatar(ConversationHolder holder, String conversationAvatar) {
        // A recycled row may still show an earlier avatar, so both branches set an image: an empty
        // URL gets the default agent icon, and a non-empty one loads the URL with that icon as the
        // placeholder.
        if (TextUtils.isEmpty(conversationAvatar)) {
            holder.avatarView.setImageRes(R.drawable.icon_agent_default);
        } else {
            holder.avatarView.loadUrlWithPlaceHolder(conversationAvatar, R.drawable.icon_agent_default);
        }
    }

    public void setConversations(List<ConversationInfo> list) {
        conversations.clear();
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    private class ConversationHolder {
        private TextView titleView;
        private LLImageView avatarView;
    }
}
