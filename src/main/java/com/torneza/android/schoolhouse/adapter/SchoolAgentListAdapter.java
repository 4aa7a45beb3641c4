/*
 * Backs the agent rows with its own list, which setItems clears and refills before asking the list
 * to redraw. getView builds or reuses a row from item_school_agent, binds the name and photo from
 * the agent at that position, then gives four views one shared click handler. That handler hands
 * the listener the position, the agent and the tapped view, so the listener tells the photo and
 * the buttons apart by the view it receives.
 */
package com.torneza.android.schoolhouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.AgentsBean;
import com.torneza.itf.OnItemClickListener;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a school's expert agents: photo, name and shop, and the message, call and SMS buttons.
 * A tap on the photo or a button reports the row, its agent and the tapped view.
 */
public class SchoolAgentListAdapter extends BaseAdapter {
    private final Context context;
    private final OnItemClickListener<AgentsBean> listener;
    /**
     * setItems copies the entries into this list, so later changes to the caller's list do not
     * reach the rows until setItems runs again.
     */
    private final List<AgentsBean> items = new ArrayList<>();

    public SchoolAgentListAdapter(Context context, OnItemClickListener<AgentsBean> listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null list empties the adapter instead of failing, and duplicate agents stay as separate
     * rows.
     */
    public void setItems(List<AgentsBean> agents) {
        items.clear();
        if (agents != null) {
            items.addAll(agents);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AgentsBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay with an agent across setItems calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a fresh row is inflated. A recycled row keeps its old views, and every bind
            // below overwrites them, so nothing from the earlier agent shows through.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_agent, parent, false);
        }
        final AgentsBean agent = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(agent.getName());
        LJImageLoader.getInstance().loadUrl(agent.getPhoto_url(), (ImageView) convertView.findViewById(R.id.cv_headphoto));
        // A new handler is built on every bind so that it captures this call's position and agent.
        // It replaces the recycled row's old handler on all four views.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, agent, v);
                }
            }
        };
        // Each of these ids must exist in item_school_agent, or findViewById returns null and
        // setOnClickListener throws.
        for (int id : new int[]{R.id.cv_headphoto, R.id.btn_msg, R.id.btn_call, R.id.ll_btn_sms}) {
            convertView.findViewById(id).setOnClickListener(click);
        }
        return convertView;
    }
}
