/*
 * Renders deal-history entries as a vertical timeline of price and description rows, reusing row
 * views through a holder stored in the tag. getView inflates or reuses a row and passes each
 * non-null item to bindItem. bindItem styles the first row differently from all other rows and
 * then sets the text. Rows are recycled, so bindItem sets every styled property in both branches;
 * otherwise a row could keep styling from an earlier position.
 */
package com.torneza.android.tradedhouse.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.tradedhouse.model.DealInfoBean;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.UIUtils;

public class HistoryDealInfoAdapter extends BaseListAdapter<DealInfoBean.HistoryBean.DealHistoryListBean> {

    public HistoryDealInfoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(2130969114, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DealInfoBean.HistoryBean.DealHistoryListBean item = getItem(position);
        // A null item skips bindItem, which leaves a recycled row's earlier content and styling in
        // place.
        if (item != null) {
            bindItem(position, viewHolder, item);
        }
        return convertView;
    }

    private void bindItem(int position, ViewHolder viewHolder, DealInfoBean.HistoryBean.DealHistoryListBean item) {
        // Position 0 hides the left connector line, pads the spot image 3dp from the top and
        // removes the price's top margin. Every other position shows the line, clears the padding
        // and sets a 23dp top margin.
        if (position == 0) {
            viewHolder.mIvLeftLine.setVisibility(View.GONE);
            viewHolder.mIvSpot.setPadding(0, DensityUtil.dpToPx(3.0f), 0, 0);
            // The cast assumes the price view sits in a LinearLayout. The params object is changed
            // in place and then set back so that the new margin takes effect.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mTvPrice.getLayoutParams();
            layoutParams.topMargin = 0;
            viewHolder.mTvPrice.setLayoutParams(layoutParams);
            viewHolder.mTvPrice.setBackgroundResource(2130838618);
            viewHolder.mTvPrice.setTextColor(UIUtils.getColor(2131624281));
            viewHolder.mIvSpot.setImageDrawable(UIUtils.getDrawable(2130838616));
        } else {
            viewHolder.mIvLeftLine.setVisibility(View.VISIBLE);
            viewHolder.mIvSpot.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mTvPrice.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dpToPx(23.0f);
            viewHolder.mTvPrice.setLayoutParams(layoutParams);
            viewHolder.mTvPrice.setBackgroundResource(2130838617);
            viewHolder.mTvPrice.setTextColor(UIUtils.getColor(2131624005));
            viewHolder.mIvSpot.setImageDrawable(UIUtils.getDrawable(2130838615));
        }
        viewHolder.mTvPrice.setText(item.getPrice());
        viewHolder.mTvDesc.setText(item.getDesc());
    }

    static class ViewHolder {
        @Bind(R.id.iv_spot)
        ImageView mIvSpot;
        @Bind(R.id.iv_left_line)
        View mIvLeftLine;
        @Bind(R.id.ll_left_line)
        LinearLayout mLlLeftLine;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
