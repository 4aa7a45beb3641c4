/*
 * A two-tab header: a row of two equal-width tabs above a 2dp indicator bar that is half the
 * view's width and slides by translation. A tap selects its tab through selectPage, then calls the
 * listener's left or right method. A pager can call scrollIndicator during a swipe and selectPage
 * when a page settles. selected keeps the page so the indicator can be re-placed after a resize.
 */
package com.torneza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two tabs with a sliding indicator under them; a tap selects a tab and tells the listener, and a
 * pager can drive the indicator (scrollIndicator, selectPage).
 */
public class TwoTabSelView extends LinearLayout {

    public interface TabSelectListener {
        void onLeftTabSelect(View tab);

        void onRightTabSelect(View tab);
    }

    private final TextView leftTab;
    private final TextView rightTab;
    private final View indicator;
    private TabSelectListener listener;
    private int selected;

    public TwoTabSelView(Context context) {
        this(context, null);
    }

    public TwoTabSelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout tabs = new LinearLayout(context);
        leftTab = newTab(context);
        rightTab = newTab(context);
        tabs.addView(leftTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(rightTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        indicator = new View(context);
        indicator.setBackgroundColor(0xFF394043);
        int height = (int) (2 * getResources().getDisplayMetrics().density);
        // Starts with zero width; scrollIndicator gives it half the view's width once that width
        // is known.
        addView(indicator, new LayoutParams(0, height));
        leftTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectPage runs before the listener, so the tabs' selected state is already
                // updated when it is called.
                selectPage(0);
                if (listener != null) {
                    listener.onLeftTabSelect(v);
                }
            }
        });
        rightTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(1);
                if (listener != null) {
                    listener.onRightTabSelect(v);
                }
            }
        });
    }

    private static TextView newTab(Context context) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        tab.setPadding(0, pad, 0, pad);
        return tab;
    }

    public void setTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public void setLeftTabText(CharSequence text) {
        leftTab.setText(text);
    }

    public void setRightTabText(CharSequence text) {
        rightTab.setText(text);
    }

    /** Selects the left tab. */
    public void initTabs() {
        selectPage(0);
    }

    /**
     * Index 0 selects the left tab and 1 the right; the indicator moves to that page with no
     * offset.
     */
    public void selectPage(int index) {
        selected = index;
        leftTab.setSelected(index == 0);
        rightTab.setSelected(index == 1);
        scrollIndicator(index, 0f);
    }

    /** Moves the indicator to page + offset (0..1) of the way to the next page. */
    public void scrollIndicator(int page, float offset) {
        // Each page is half the width; e.g. a 720px view gives 360px, and page 0 with offset 0.5
        // translates the bar 180px, halfway to the right tab. Before layout the width is 0, so the
        // bar stays empty until onSizeChanged re-places it.
        int width = getWidth() / 2;
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        // Layout params are reset only when the width differs, so calls during a swipe do not
        // request a layout on every frame.
        if (lp.width != width) {
            lp.width = width;
            indicator.setLayoutParams(lp);
        }
        indicator.setTranslationX(width * (page + offset));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the indicator's layout-params change is applied after the current layout pass
        // rather than inside it.
        post(new Runnable() {
            @Override
            public void run() {
                scrollIndicator(selected, 0f);
            }
        });
    }
}
