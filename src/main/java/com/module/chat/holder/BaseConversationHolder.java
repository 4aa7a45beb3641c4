/*
 * Base view holder for conversation rows: binding stores the conversation for subclasses, and the
 * context-and-view constructor routes row clicks to the onItemClick hook.
 */
package com.module.chat.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bean.chat.ConversationInfo;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BaseConversationHolder extends PullBaseViewHolder<ConversationInfo> {

    protected Context context;
    protected ConversationInfo conversation;

    public BaseConversationHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onItemClick();
            }
        });
    }

    /**
     * Inflates the layout into the parent without attaching it. Unlike the other constructor, it
     * sets neither the context nor a click listener.
     */
    public BaseConversationHolder(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /**
     * Hook for subclasses; the default does nothing.
     */
    protected void onItemClick() {

    }

    @Override
    protected void initViews(View itemView) {

    }

    @Override
    public void bindData(ConversationInfo data) {
        this.conversation = data;
    }
}
