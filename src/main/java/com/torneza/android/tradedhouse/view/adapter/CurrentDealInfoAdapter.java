/*
 * Adapts a list of name and value entries into rows of two text views, reusing row views through a
 * holder stored in each view's tag. getView inflates a row only when no recycled view is offered
 * and binds the holder once at that point. For a recycled row it reads the existing holder back
 * from the tag.
 */
package com.torneza.android.tradedhouse.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.tradedhouse.model.DealInfoBean;

public class CurrentDealInfoAdapter extends BaseListAdapter<DealInfoBean.ReviewBean.ListBean> {

    public CurrentDealInfoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle; the holder is kept as the tag so
        // that the else branch can skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(2130969108, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DealInfoBean.ReviewBean.ListBean item = getItem(position);
        // A null item leaves a recycled row showing the text from its previous position.
        if (item != null) {
            viewHolder.mTvName.setText(item.getName());
            viewHolder.mTvValue.setText(item.getValue());
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_value)
        TextView mTvValue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
