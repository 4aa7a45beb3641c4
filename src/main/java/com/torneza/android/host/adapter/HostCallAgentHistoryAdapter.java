/*
 * Lists shout records, one row each with a title, a send time and detail text. A row's holder is
 * created when the row is first inflated and kept in the view's tag for reuse, and bindItem
 * refills it for the current position.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.bean.HostShoutRecordListBean;

import butterknife.Bind;
import butterknife.ButterKnife;

public class HostCallAgentHistoryAdapter extends BaseListAdapter<HostShoutRecordListBean> {

    public HostCallAgentHistoryAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Only one row layout is used, so any recycled view can be reused with the holder stored
        // in its tag.
        if(convertView == null) {
            convertView = inflater.inflate(2130969100, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder  = (ViewHolder) convertView.getTag();
        }



        HostShoutRecordListBean item = getItem(position);

        bindItem(viewHolder,item,position);

        return convertView;
    }

    private void bindItem(ViewHolder viewHolder, HostShoutRecordListBean item,int position) {

        viewHolder.mTvCardTitle.setText(item.title);
        // The send time is shown in the event tag view, not in a separate time field.
        viewHolder.mTvEventTag.setText(item.send_time);
        viewHolder.mTvMessage.setText(item.detail);

        // The left line is hidden on the last row only. Because rows are recycled, it must be made
        // visible again for every other position.
        if(position == getCount() - 1){
            viewHolder.mIvLeftLine.setVisibility(View.GONE);
        }else{
            viewHolder.mIvLeftLine.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder{
        @Bind(R.id.iv_left_line)
        View mIvLeftLine;
        @Bind(R.id.tv_event_tag)
        TextView mTvEventTag;
        @Bind(R.id.tv_card_title)
        TextView mTvCardTitle;
        @Bind(R.id.tv_message)
        TextView mTvMessage;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
