/*
 * Shows the banner position as text, the current page and the total count. Positions arrive
 * starting at 0 and are displayed starting at 1.
 */
package com.framework.component.module.secondhand.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.widget.banners.IBannerIndicator;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * 二手房详情页面的bannerIndicator
 */

public class SecondHandHouseDetailBannerIndicator implements IBannerIndicator {
    private View rootView;
    private TextView currentPosView;
    private TextView countView;

    public SecondHandHouseDetailBannerIndicator() {
        rootView = UIUtils.inflateView(R.layout.indicator_secondhand_detail);
        currentPosView = (TextView) rootView.findViewById(R.id.tv_secondhand_indicator_current_pos);
        countView = (TextView) rootView.findViewById(R.id.tv_secondhand_indicator_count);
    }

    @Override
    public void onPageSelected(int position) {
        // For example, position 0 is shown as "1".
        currentPosView.setText(String.valueOf(position + 1));
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setCount(int count) {
        // A count of 0 or less leaves the view as it is; a positive count shows it and resets the
        // current page to 1.
        if (count > 0) {
            rootView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(count));
            currentPosView.setText(String.valueOf(1));
        }
    }


    @Override
    public RelativeLayout.LayoutParams applyLayoutParams(RelativeLayout.LayoutParams p) {
        // Full width, 120 dp high, and placed at the bottom of the banner.
        p.height = UIUtils.dp2px(120);
        p.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return p;
    }
}
