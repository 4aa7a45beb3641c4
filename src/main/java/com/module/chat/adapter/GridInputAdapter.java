/*
 * Shows the chat input options, one item per ChatInputType with its title and an icon drawn above
 * the title, reusing recycled views through a tagged ViewHolder.
 */
package com.module.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydetec.sh.android.R;
import com.module.chat.type.ChatInputType;

import java.util.List;

public class GridInputAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference: setInputTypes clears and refills this same list, which also changes the
     * list the caller passed to the constructor.
     */
    private List<ChatInputType> inputTypes;

    @Override
    public int getCount() {
        return inputTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return getInputType(position);
    }

    public ChatInputType getInputType(int position) {
        return inputTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public GridInputAdapter(Context context, List<ChatInputType> inputTypes) {
        this.context = context;
        this.inputTypes = inputTypes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_chat_input_item, parent, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.text_title);
            holder.dividerView = convertView.findViewById(R.id.line_divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleView.setText(inputTypes.get(position).title());
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, inputTypes.get(position).icon(), 0, 0);
        // The divider is hidden at positions 3, 6, 9 and so on and shown everywhere else; position
        // 0 is excluded explicitly because 0 % 3 is also 0.
        holder.dividerView.setVisibility(position != 0 && position % 3 == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        TextView titleView;
        View dividerView;
    }

    public void setInputTypes(List<ChatInputType> inputTypes) {
        this.inputTypes.clear();
        this.inputTypes.addAll(inputTypes);
        notifyDataSetChanged();
    }
}
