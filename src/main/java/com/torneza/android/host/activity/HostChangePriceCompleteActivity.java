/*
 * Fills the shared completion screen with the price-change title, subtitle and footer. Its only
 * override is initContentView, which finds the three text views and sets fixed strings on them.
 */
package com.torneza.android.host.activity;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.MyTextView;

/**
 * 提交改价成功
 */
public class HostChangePriceCompleteActivity extends BaseHostCompleteActivity {
    /**
     * These are set once in initContentView and are not used anywhere else in this class.
     */
    private MyTextView titleView;
    private MyTextView subtitleView;
    private MyTextView footerView;

    @Override
    protected void initContentView() {
        titleView = (MyTextView) findViewById(R.id.tv_top);
        subtitleView = (MyTextView) findViewById(R.id.tv_subtitle);
        footerView = (MyTextView) findViewById(R.id.tv_footer);

        titleView.setText(UIUtils.getString(R.string.host_change_price_top));
        subtitleView.setText(UIUtils.getString(R.string.host_change_price_subtitle));
        footerView.setText(UIUtils.getString(R.string.host_change_price_footer));
    }
}
