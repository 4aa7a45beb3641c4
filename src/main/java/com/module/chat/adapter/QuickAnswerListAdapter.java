/*
 * Extends the chat list adapter with an optional tips row at position 1 and a special holder for
 * failed quick-answer messages. When showTips is true, getHeaderCount grows to two, so messages
 * start at position 2. TEXT_QUICK_ANSWER_FAILED messages use type 101 and receive the tips text as
 * their phone number.
 */
package com.module.chat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bean.chat.message.LJIMMessage;
import com.module.chat.holder.answer.QuickAnswerNoOneHolder;
import com.module.chat.holder.answer.QuickAnswerTipsHolder;
import com.module.chat.type.MessageType;

public class QuickAnswerListAdapter extends BaseChatListAdapter {

    private String tips;
    /**
     * Neither setter notifies the adapter, so changing tips or showTips after rows are shown needs
     * a separate refresh.
     */
    private boolean showTips = false;

    public QuickAnswerListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 100:
                holder = new QuickAnswerTipsHolder(context, parent);
                break;
            case 101:
                holder = new QuickAnswerNoOneHolder(context, parent);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (1 == position && showTips) {
            //提示语条目不绑定消息
        } else {
            // setPhoneNumber runs before the base bind, which then binds the message itself.
            if (101 == getItemViewType(position)) {
                ((QuickAnswerNoOneHolder) holder).setPhoneNumber(tips);
            }
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected int getMessageType(int position) {
        // Checked before getMessage is called, because with two header rows position 1 would index
        // messages at -1.
        if(1 == position && showTips){
            return 100;
        }else {
            LJIMMessage message = getMessage(position);
            MessageType type = message.getType();
            if(MessageType.TEXT_QUICK_ANSWER_FAILED == type){
                return 101;
            }
            return super.getMessageType(position);
        }
    }

    @Override
    protected int getHeaderCount() {
        return showTips ? super.getHeaderCount() + 1 : super.getHeaderCount();
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }
}
