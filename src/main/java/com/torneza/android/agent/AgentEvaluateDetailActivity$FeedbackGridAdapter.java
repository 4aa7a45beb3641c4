/*
 * Adapter for the feedback grid on the evaluation detail screen; each string in the list fills the
 * title of one cell.
 */
package com.torneza.android.agent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torneza.android.R;

import java.util.List;

class AgentEvaluateDetailActivity$FeedbackGridAdapter extends BaseAdapter {
    final AgentEvaluateDetailActivity activity;

    public AgentEvaluateDetailActivity$FeedbackGridAdapter(AgentEvaluateDetailActivity activity, List items) {
        super();
        this.activity = activity;
        this.items = items;
    }

    List<String> items;

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AgentEvaluateDetailActivity$ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.mContext).inflate(R.layout.lj_item_feedback_grid, parent, false);
            holder = new AgentEvaluateDetailActivity$ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_item_title);
            convertView.setTag(holder);
        } else {
            holder = (AgentEvaluateDetailActivity$ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(items.get(position));
        return convertView;
    }

}
