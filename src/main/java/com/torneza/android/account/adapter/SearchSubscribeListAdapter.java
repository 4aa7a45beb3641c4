/*
 * Gives BaseRVAdapter a holder that builds each row in code: a vertical LinearLayout with a 16sp
 * title over a 13sp condition line. The base adapter decides when holders are created and bound.
 * onBind here only sets the two texts from the bean.
 */
package com.torneza.android.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.account.bean.SearchSubscribeListBean;
import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.common.widget.base.OnRVItemLongClickListener;

/**
 * Rows of the saved searches: the keyword (or the conditions when there is none) over the
 * condition line. Taps and long taps go to the listeners of {@link BaseRVAdapter}.
 */
public class SearchSubscribeListAdapter extends BaseRVAdapter<SearchSubscribeListBean> {

    @Override
    protected BaseViewHolder createHolder(Context context, ViewGroup parent) {
        // No layout resource is used; every holder creates a fresh row view from the context.
        return new SubscribeHolder(context);
    }

    static class SubscribeHolder extends BaseViewHolder<SearchSubscribeListBean> {
        private final TextView title;
        private final TextView condition;

        SubscribeHolder(Context context) {
            // The row is created in this argument so it can reach BaseViewHolder's constructor as
            // the holder's view; it is styled only afterwards, in the private constructor.
            this(context, new LinearLayout(context));
        }

        private SubscribeHolder(Context context, LinearLayout row) {
            super(context, row);
            // 15dp converted to pixels for the screen density, e.g. 30 px at density 2.0, and
            // applied to all four sides.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            // Full width and wrap height, so the row spans the list and grows with its text.
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            condition = new TextView(context);
            condition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            row.addView(title);
            row.addView(condition);
        }

        @Override
        protected void onBind(SearchSubscribeListBean data, int position, int itemCount,
                              OnRVItemClickListener itemClickListener, OnRVItemLongClickListener itemLongClickListener) {
            String keyword = data.getKeyword();
            // A null or empty keyword falls back to the condition, so such a row shows the
            // condition twice; e.g. keyword "" with condition "2 rooms" gives two lines reading "2
            // rooms".
            title.setText(TextUtils.isEmpty(keyword) ? data.getCondition() : keyword);
            condition.setText(data.getCondition());
        }
    }
}
