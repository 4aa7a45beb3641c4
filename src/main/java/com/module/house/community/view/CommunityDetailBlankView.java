/*
 * Provides a fixed 14dp-tall, full-width spacer with a light gray background. Its size is set as
 * AbsListView layout params, which suits a row or header in a list-based view.
 */
package com.module.house.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * 小区详情空白区域
 */
public class CommunityDetailBlankView extends View {
    public CommunityDetailBlankView(Context context) {
        this(context, null);
    }

    public CommunityDetailBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, UIUtils.dp2px(14)));
        setBackgroundColor(getResources().getColor(R.color.bg_color_f5f5f5));
    }
}
