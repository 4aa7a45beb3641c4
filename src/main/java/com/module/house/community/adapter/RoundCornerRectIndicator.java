/*
 * Shows the current banner page as a "3/5" style counter in a text view placed at the parent's
 * bottom-right corner. setCount must supply a non-zero total before pages are selected, since
 * onPageSelected formats its text against the stored count.
 */
package com.module.house.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.widget.banners.IBannerIndicator;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class RoundCornerRectIndicator implements IBannerIndicator {

    private int count;
    private final TextView indicatorView;

    public RoundCornerRectIndicator(Context context) {
        indicatorView = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.indicator_corner_rectangle, null);
    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based: with count 5, position 2 shows "3/5".
        indicatorView.setText((position + 1) + "/" + count);
    }

    @Override
    public View getView() {
        return indicatorView;
    }

    @Override
    public void setCount(int count) {
        // A zero count returns early and leaves the visibility, the text and the previous count
        // untouched.
        if (count == 0) {
            return;
        }
        indicatorView.setVisibility(View.VISIBLE);
        indicatorView.setText("1/" + count);
        this.count = count;
    }

    @Override
    public RelativeLayout.LayoutParams applyLayoutParams(RelativeLayout.LayoutParams defaultLayoutParams) {
        // Edits and returns the given params: wrap-content width, aligned to the bottom and right,
        // with a 12dp margin on both of those sides.
        defaultLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        defaultLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        defaultLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        defaultLayoutParams.bottomMargin = UIUtils.dp2px(12);
        defaultLayoutParams.rightMargin = UIUtils.dp2px(12);
        return defaultLayoutParams;
    }

}
