/*
 * Shows a two-row headline ticker that slides in one HeadlineBean every three seconds; tapping a
 * row opens that item's wap URL in a web view. The two stacked rows take turns: on each tick one
 * slides up and out while the other slides up into place and gets the next item's text and click
 * target. setData supplies the list and startScroll starts the cycle, which runs on a Handler
 * shared by all instances.
 */
package com.framework.component.module.homepage.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.component.views.webview.WebViewBuilder;
import com.framework.component.module.homepage.bean.HeadlineBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

import java.util.List;

/**
 * 首页看啥滚动控件
 *
 */
public class ScrollHeadLine extends LinearLayout {
    private Context context;
    private List<HeadlineBean> data;
    private LinearLayout layoutAbove, layoutBelow;
    private TextView textTitleAbove, textContentAbove, textTitleBelow, textContentBelow;
    /**
     * Running tick count; the item shown is currentIndex modulo the list size, so with three items
     * successive ticks show items 0, 1, 2, 0.
     */
    private int currentIndex = 0;
    /**
     * True while the upper row is the visible one; starts false, so the first tick slides the
     * upper row in.
     */
    private boolean showingAbove;
    private int aboveStartY, aboveEndY, belowStartY, belowEndY;
    private int slideOffset = 100;
    /**
     * Static, so every instance posts to the same Handler; removal is by callback object, so each
     * instance only touches its own scrollRunnable.
     */
    private static Handler handler = new Handler();

    public ScrollHeadLine(Context context) {
        this(context, null);
    }

    public ScrollHeadLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollHeadLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View headlineView = LayoutInflater.from(context).inflate(R.layout.view_scroll_headline, this);
        layoutAbove = (LinearLayout) headlineView.findViewById(R.id.layout_above);
        layoutBelow = (LinearLayout) headlineView.findViewById(R.id.layout_below);
        textTitleAbove = (TextView) headlineView.findViewById(R.id.text_title_above);
        textContentAbove = (TextView) headlineView.findViewById(R.id.text_content_above);
        textTitleBelow = (TextView) headlineView.findViewById(R.id.text_title_below);
        textContentBelow = (TextView) headlineView.findViewById(R.id.text_content_below);

    }

    public List<HeadlineBean> getData() {
        return data;
    }

    public void setData(List<HeadlineBean> data) {
        this.data = data;
    }


    /**
     * A null or empty url leaves any earlier listener on the headline icon in place rather than
     * clearing it.
     */
    public void setHeadlineUrl(final String url) {
        if (!TextUtils.isEmpty(url)) {
            findViewById(R.id.iv_headline).setOnClickListener(new OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    new WebViewBuilder(context).show(url);
                }
            });
        }
    }

    public void startScroll() {
        // Removing first keeps repeated calls from queuing a second tick loop that would double
        // the pace.
        handler.removeCallbacks(scrollRunnable);
        handler.post(scrollRunnable);
    }

    public void stopScroll() {
        if (null != scrollRunnable) {
            handler.removeCallbacks(scrollRunnable);
        }
    }

    private final Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            // With no items the tick returns without rescheduling, so scrolling stays stopped
            // until startScroll is called again.
            if (data == null || data.size() == 0) {
                return;
            }
            // With showingAbove false the upper row moves from 100 to 0 and the lower from 0 to
            // -100, bringing the upper row in; when true the upper goes 0 to -100 and the lower
            // 100 to 0.
            aboveStartY = showingAbove ? 0 : slideOffset;
            aboveEndY = showingAbove ? -slideOffset : 0;
            ObjectAnimator.ofFloat(layoutAbove, "translationY", aboveStartY, aboveEndY).setDuration(500).start();

            belowStartY = showingAbove ? slideOffset : 0;
            belowEndY = showingAbove ? 0 : -slideOffset;
            ObjectAnimator.ofFloat(layoutBelow, "translationY", belowStartY, belowEndY).setDuration(500).start();
            // Flipped before filling, so the text goes into the row that is sliding in, not the
            // one leaving.
            showingAbove = !showingAbove;
            final String catalogName = data.get(currentIndex % data.size()).getCatalogName();
            final String title = data.get(currentIndex % data.size()).getTitle();
            // The post-increment sits on this last read, so all three fields come from the same
            // entry before the index advances.
            final String url = data.get(currentIndex++ % data.size()).getWapUrl();
            if (showingAbove) {
                textTitleAbove.setText(catalogName);
                textContentAbove.setText(title);
                layoutAbove.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        new WebViewBuilder(context).show(url);
                    }
                });
            } else {
                textTitleBelow.setText(catalogName);
                textContentBelow.setText(title);
                layoutBelow.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        new WebViewBuilder(context).show(url);
                    }
                });
            }
            // Reschedules itself after 3000 ms, so each 500 ms slide is followed by a pause.
            handler.postDelayed(this, 3000);

        }

    };
}
