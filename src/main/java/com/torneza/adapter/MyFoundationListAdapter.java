/*
 * Shows record items where only the comment type becomes a full row, with text, time and a signed
 * amount. Add and subtract types, and null items, are drawn as an empty-state view showing one of
 * two messages. A holder is stored in the tag only for comment rows, and getView relies on this to
 * tell reusable rows from empty-state views.
 */
package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.MyFoundationDataInfo;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.DateUtil;

import java.util.List;

public class MyFoundationListAdapter extends BaseListAdapter<MyFoundationDataInfo.ItemDetail> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_SUBTRACT = 2;
    public static final int TYPE_COMMENT = 100;
    private static final int STATE_LOADING = 0;
    private static final int STATE_EMPTY = 1;
    private static final int STATE_DEFAULT = 1;
    private int emptyState;

    public MyFoundationListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        // With one declared type, the list may hand back an empty-state view for a comment row;
        // the tag check in getView covers that case.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share the single declared view type.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        MyFoundationListAdapter$ItemHolder holder = null;
        MyFoundationDataInfo.ItemDetail item = getItem(position);
        // A recycled view is reused only when it has a tag and the item is a comment. Every other
        // item inflates a new empty-state view.
        if (view == null || view.getTag() == null || item == null || item.type != TYPE_COMMENT) {
            if (item != null) {
                if (item.type == TYPE_COMMENT) {
                    view = inflater.inflate(
                            R.layout.item_my_foundation_list, parent, false);
                    holder = new MyFoundationListAdapter$ItemHolder(this);
                    holder.container = (RelativeLayout) view
                            .findViewById(R.id.rlEvaluation);
                    holder.commentText = (TextView) view.findViewById(R.id.tvEvaluationContent);
                    holder.timeText = (TextView) view.findViewById(R.id.tvEvaluationTime);
                    holder.amountText = (TextView) view.findViewById(R.id.tvEvaluationIntegral);


                    holder.container.setVisibility(View.VISIBLE);
                    view.setTag(holder);
                } else {
                    view = inflater.inflate(
                            R.layout.empty_view, parent, false);
                    // Type 1 reveals one message and type 2 another. Any other non-comment type
                    // shows the empty layout with neither message revealed by this code.
                    if (item.type == TYPE_ADD) {
                        view.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                    }
                    if (item.type == TYPE_SUBTRACT) {
                        view.findViewById(R.id.tv_empty_not_event).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A null item shows the same message as type 1.
                view = inflater.inflate(
                        R.layout.empty_view, parent, false);
                view.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
            }

        } else {
            holder = (MyFoundationListAdapter$ItemHolder) view.getTag();
        }

        // holder is set here, because each comment item either built a holder or took one from a
        // tagged view.
        if (item != null && item.type == TYPE_COMMENT) {
            holder.commentText.setText(item.comment);
            holder.timeText.setText(DateUtil.formatDate(item.ctime * 1000L, DateUtil.RECORD_TIME_FORMAT));
            // The int cast drops any fraction toward zero. Zero and positive amounts get a plus
            // sign and one color, so 0 shows as "+0". Negative amounts already carry their minus
            // sign.
            int amount = (int) item.amount;
            if (amount >= 0) {
                holder.amountText.setTextColor(UIUtils.getColor(R.color.secondhand_page_tab_text_bg2));
                holder.amountText.setText("+" + amount);
            } else {
                holder.amountText.setTextColor(UIUtils.getColor(R.color.my_age_worsen_td_good_bg));
                holder.amountText.setText(amount + "");
            }
        }
        return view;
    }

    @Override
    public void setItems(List<MyFoundationDataInfo.ItemDetail> items) {
        super.setItems(items);
    }

    private void updateEmptyState(List<MyFoundationDataInfo.ItemDetail> list) {
        if (list != null && list.size() > 0) {
            emptyState = STATE_LOADING;
        } else if (list == null
                || (list != null && list.size() == 0)) {
            emptyState = STATE_EMPTY;
        }
    }
}
