/*
 * A spacer row with no data: a full-width, 12dp-high strip in the list's background grey. It
 * separates groups of rows.
 */
package com.module.house.watched.list.holder;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class BlankHolder extends PullBaseViewHolder {
    public BlankHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    @Override
    protected void initViews(View rootView) {
        rootView.setBackgroundColor(ContextCompat.getColor(UIUtils.getContext(), R.color.bg_color_f5f5f5));
        // Sets AbsListView layout parameters so the height is fixed whatever the inflated view
        // declared.
        rootView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dp2px(12)));

    }

    @Override
    public void bindData(Object data) {

    }
}
