/*
 * List adapter that shows comment messages as cards with a time, a title and a summary. It uses
 * the view-holder pattern so reused rows skip inflation and view lookups. Each card gets a click
 * listener that opens the message's content link.
 */
package com.torneza.android.newim.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.newim.model.CommentMessageBean;
import com.torneza.util.DateUtil;

public class CommentMessageAdapter extends BaseListAdapter<CommentMessageBean> {
    public CommentMessageAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        CommentMessageAdapter$ViewHolder holder;
        // A new row is inflated and its holder attached as the tag once. Later, a recycled
        // convertView gets its holder back from that tag, so every row passed in must have been
        // made here.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_comment_message, parent, false);
            holder = new CommentMessageAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (CommentMessageAdapter$ViewHolder) view.getTag();
        }

        CommentMessageBean bean = getItem(position);
        // For a null item nothing is rebound, so a recycled row keeps the text and click listener
        // of its previous message.
        if (bean != null) {
            holder.mTvTitle.setText(bean.getTitle());
            holder.mTvSummary.setText(bean.getSummary());
            holder.mTvTime.setText(DateUtil.formatDate(bean.getTime(), DateUtil.TIME_FORMAT));
            // A new listener is made on every bind so the click uses this position's bean, not one
            // left over from a recycled row.
            holder.mLlCard.setOnClickListener(new CommentMessageAdapter$1(this, bean));
        }
        return view;
    }
}
