/*
 * A banner indicator that shows "current/total" in a single TextView inflated from a layout and
 * placed at the bottom-right with 5dp margins. setCount stores the total and resets the text to
 * page 1, and onPageSelected turns a zero-based position into a one-based label.
 */
package com.framework.component.module.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dev.framework.widget.banners.IBannerIndicator;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

/**
 * 矩形 "当前页下标/总页数" 的指示器
 */
public class RectAngleIndicator implements IBannerIndicator {

    private final Context context;
    private final TextView indicatorView;
    /**
     * Starts at 0 and changes only through a setCount with a non-zero count.
     */
    private int pageCount;

    public RectAngleIndicator(Context context) {
        this.context = context;

        indicatorView = (TextView) UIUtils.inflateView(R.layout.indicator_rectangle);

    }

    @Override
    public void onPageSelected(int position) {
        // A zero-based position is shown one-based: position 0 of 5 pages shows "1/5".
        indicatorView.setText((position + 1) + "/" + pageCount);
    }

    @Override
    public View getView() {
        return indicatorView;
    }

    @Override
    public void setCount(int count) {
        // A count of 0 returns early, so visibility, text and pageCount all keep their previous
        // values.
        if (count == 0) { // 没有图片时不更新指示器
            return;
        }
        indicatorView.setVisibility(View.VISIBLE);
        indicatorView.setText(1 + "/" + count);
        pageCount = count;
    }

    @Override
    public RelativeLayout.LayoutParams applyLayoutParams(RelativeLayout.LayoutParams originalParams) {
        // The given params object is changed in place and the same object is returned.
        originalParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        originalParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        originalParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        originalParams.bottomMargin = UIUtils.dp2px(5);
        originalParams.rightMargin = UIUtils.dp2px(5);

        return originalParams;
    }

}
