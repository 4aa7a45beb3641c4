/*
 * Builds each row from a recycled or newly inflated two-line platform row that shows the agent's
 * name and the comment. The click listener is set again on every bind.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.bean.AgentCommentInfo;
import com.torneza.itf.OnItemClickListener;

/** Agents' comments on a house: the agent's name and comment; a tap on a row goes to the listener. */
public class AgentCommentAdapter extends BaseListAdapter<AgentCommentInfo> {

    private final OnItemClickListener<AgentCommentInfo> listener;

    public AgentCommentAdapter(Context context, OnItemClickListener<AgentCommentInfo> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AgentCommentInfo item = getItem(position);
        // A recycled convertView is reused as it is, so it has to come from this same two-line
        // layout.
        View view = twoLine(convertView, parent, item.agent_name, item.comment);
        // A new click listener is set on each bind, so a recycled row reports its current position
        // and item. A null listener makes taps do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, item, v);
                }
            }
        });
        return view;
    }

    protected View twoLine(View convertView, ViewGroup parent, CharSequence first, CharSequence second) {
        // Recycled rows are only refilled, and both text views are set every time so no old text
        // remains.
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(first);
        ((TextView) view.findViewById(android.R.id.text2)).setText(second);
        return view;
    }
}
