/*
 * Drives a RecyclerView of conversations, adding one footer row after them whenever the list is
 * non-empty. Each conversation's type string picks a view type, which onCreateViewHolder maps to a
 * common holder, a push holder or an invisible holder; the footer uses type 100. Single updates
 * move a conversation to the top when its last message time changes. If the first row was fully
 * visible before an update, the view is kept at the top, which needs setLayoutManager to have been
 * called. The bulk methods replace, append, merge or sort the list and refresh everything.
 */
package com.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bean.chat.ConversationInfo;
import com.module.chat.holder.BaseConversationHolder;
import com.module.chat.holder.conversation.CommonConversationHolder;
import com.module.chat.holder.conversation.InvisibleConversationHolder;
import com.module.chat.holder.conversation.NoMoreConversationHolder;
import com.module.chat.holder.conversation.PushMessageHolder;
import com.module.chat.utils.ConversationTimeCompare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ConversationInfo> conversations;
    /**
     * Set through setLayoutManager; updateConversation reads it, so it must be set before the
     * first update.
     */
    private LinearLayoutManager layoutManager;

    public ConversationListAdapter(Context context) {
        this.context = context;
        this.conversations = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseConversationHolder holder = null;
        switch (viewType) {
            case 1:
            case 2:
            case 3:
                holder = new CommonConversationHolder(context);
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                holder = new PushMessageHolder(context);
                break;
            case 101:
                holder = new InvisibleConversationHolder(context, parent);
                break;
            case 100:
                holder = new NoMoreConversationHolder(context, parent);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The last adapter position is the footer, so its holder is bound with null instead of a
        // conversation.
        if (getItemCount() - 1 == position) {
            ((BaseConversationHolder) holder).bindData(null);
        } else {
            ((BaseConversationHolder) holder).bindData(getConversation(position));
        }

    }

    public ConversationInfo getConversation(int position) {
        return conversations.get(position);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no footer at all; three conversations give four rows, the fourth
        // being the footer.
        return conversations == null || conversations.size() == 0 ? 0 : conversations.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the conversations, which is the footer, gets type 100.
        if (conversations.size() <= 0 || position >= conversations.size()) {
            return 100;
        } else {
            return getConversationViewType(getConversation(position));
        }
    }

    private int getConversationViewType(ConversationInfo conversation) {
        // A conversation whose type is missing or not one of the strings below gets the invisible
        // holder 101.
        if (TextUtils.isEmpty(conversation.getConversationType())) {
            return 101;
        }

        switch (conversation.getConversationType()) {
            case "singleChat":
                return 1;
            case "quickAnswer":
                return 2;
            case "push_star_house":
                return 10;
            case "push_star_community":
                return 11;
            case "push_transaction":
                return 12;
            case "push_owner":
                return 13;
            case "push_selected":
                return 14;
            case "push_search_subscribe":
                return 15;
            default:
                return 101;
        }
    }

    public void updateConversation(ConversationInfo conversation) {
        // Taken before the list changes, to tell whether the user was looking at the very first
        // row.
        int visibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        ConversationInfo old = findConversation(conversation.getConversationId());
        if (old != null) {
            int position = conversations.indexOf(old);
            // The same last message time means only the content changed, so the row is replaced in
            // place; a different time moves it to the top. For example, an entry at index 3 with a
            // newer time is removed, inserted at 0, reported as moved from 3 to 0, then rebound at
            // 0.
            if (conversation.getLastMessageTime() == old.getLastMessageTime()) {
                conversations.set(position, conversation);
                notifyItemChanged(position);
            } else {
                conversations.remove(old);
                conversations.add(0, conversation);
                notifyItemMoved(position, 0);
                notifyItemChanged(0);
            }
        } else {
            conversations.add(0, conversation);
            // The first conversation brings the footer row with it.
            notifyItemRangeInserted(0, conversations.size() == 1 ? 2 : 1);
        }
        // Keeps the new top conversation in view when the first row was fully visible before the
        // update; otherwise the scroll position is left alone.
        if (visibleItemPosition == 0) {
            layoutManager.scrollToPosition(0);
        }
    }

    public void updateConversations(List<ConversationInfo> list) {
        // Entries are applied one at a time, so among the entries that are new or have a changed
        // time, the last one in the list ends up on top.
        for (ConversationInfo conversation : list) {
            updateConversation(conversation);
        }
    }

    public void addConversationToTop(ConversationInfo conversation) {
        // Inserts without looking for an existing entry with the same id, then refreshes the whole
        // list.
        conversations.add(0, conversation);
        notifyDataSetChanged();
    }

    public void appendConversations(List<ConversationInfo> list) {
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    public void setConversations(List<ConversationInfo> list) {
        conversations.clear();
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    public void clearConversations() {
        conversations.clear();
        notifyDataSetChanged();
    }

    public void removeConversation(String conversationId) {
        ConversationInfo conversation = findConversation(conversationId);
        if (conversation != null) {
            // The index is taken before removal, because that is the row the notification must
            // name.
            int position = conversations.indexOf(conversation);
            conversations.remove(conversation);
            // The last conversation takes the footer row with it.
            notifyItemRangeRemoved(position, conversations.isEmpty() ? 2 : 1);
        }
    }

    private ConversationInfo findConversation(String conversationId) {
        for (ConversationInfo conversation : conversations) {
            if (TextUtils.equals(conversation.getConversationId(), conversationId)) {
                return conversation;
            }
        }
        return null;
    }

    /**
     * Drops at most one existing entry per incoming id, then appends the incoming list and
     * re-sorts everything with ConversationTimeCompare. For example, old [A, B] merged with [B',
     * C] becomes [A, B', C] before the sort.
     */
    public void mergeConversations(List<ConversationInfo> list) {
        for (ConversationInfo newConv : list) {
            for (Iterator<ConversationInfo> iterator = conversations.iterator(); iterator.hasNext(); ) {
                ConversationInfo oldConv = iterator.next();
                if (TextUtils.equals(newConv.getConversationId(), oldConv.getConversationId())) {
                    iterator.remove();
                    break;
                }
            }
        }
        conversations.addAll(list);
        Collections.sort(conversations, new ConversationTimeCompare());
        notifyDataSetChanged();
    }

    public void sortConversations() {
        Collections.sort(conversations, new ConversationTimeCompare());
        notifyDataSetChanged();
    }

    public int getUnreadCount() {
        int unreadCount = 0;
        for (ConversationInfo conver : conversations) {
            // Adds up the unread counts of all conversations; the footer row is not part of this
            // list and adds nothing.
            unreadCount += conver.getUnReadNum();
        }
        return unreadCount;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
