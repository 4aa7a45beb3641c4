/*
 * Draws one dot per banner page in a horizontal row and moves the selection as pages change.
 * setCount rebuilds the dots and must run before onPageSelected: the dots list starts empty, and
 * until it is filled every selection call is only logged. getView hands out the one container that
 * holds the dots.
 */
package com.framework.component.module.homepage.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.widget.banners.IBannerIndicator;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;

/**
 * Banner轮播指示点
 */

public class SmallDotIndicator implements IBannerIndicator {


    private Context context;
    private LinearLayout container;
    /**
     * Dot views in the order they were added to container, so a dot's index equals its page
     * position.
     */
    private ArrayList<ImageView> dots = new ArrayList<>();
    private int selectedIndex;


    public SmallDotIndicator(Context context) {
        this.context = context;
        container = (LinearLayout) UIUtils.inflateView(R.layout.indicator_samll_dot);
    }

    @Override
    public void onPageSelected(int position) {
        // Example: with 3 dots and selectedIndex 0, position 2 clears dot 0, selects dot 2 and
        // stores 2. Position 3, or any call while no dots exist, only logs.
        if (position < dots.size() && selectedIndex < dots.size()) {
            dots.get(selectedIndex).setSelected(false);
            dots.get(position).setSelected(true);
            selectedIndex = position;
        } else {
            LogUtil.logWithDefaultTag("SmallDotIndicator,onPageChanged,postion不正确");
        }
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void setCount(int count) {
        // Zero or one page needs no indicator, so the row is hidden, but the dots are still
        // rebuilt below.
        if (count <= 1) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
        }

        // Only the dots added here are removed, so any other children of the inflated layout stay.
        for (ImageView oldDot : dots) {
            container.removeView(oldDot);
        }
        dots.clear();
        selectedIndex = 0;
        for (int index = 0; index < count; index++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = UIUtils.dp2px(5);
            ImageView dotImageview = new ImageView(context);
            dotImageview.setImageResource(R.drawable.point_selector);
            // The first dot starts selected to match selectedIndex 0 and keeps default layout
            // params. The 5dp left margin therefore only spaces later dots from the one before, so
            // count 3 gives dot, gap, dot, gap, dot.
            if (index == 0) {
                dotImageview.setSelected(true);
            } else {
                dotImageview.setLayoutParams(layoutParams);
            }
            dots.add(dotImageview);
            container.addView(dotImageview);
        }
    }

    // 使得banner底部居中对齐
    @Override
    public RelativeLayout.LayoutParams applyLayoutParams(RelativeLayout.LayoutParams params) {
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = UIUtils.dp2px(3);
        return params;
    }
}
