/*
 * Fills the shared completion screen with the texts for a submitted comment. Its only override is
 * initContentView, which finds the title, subtitle and footer views and sets fixed strings on
 * them.
 */
package com.torneza.android.host.activity;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.view.MyTextView;

/**
 * 房管家点评提交成功
 */
public class HostCommentCompleteActivity extends BaseHostCompleteActivity {
    /**
     * These are set once in initContentView and are not read anywhere else.
     */
    private MyTextView titleView;
    private MyTextView subtitleView;
    private MyTextView footerView;

    @Override
    protected void initContentView() {
        titleView = (MyTextView) findViewById(R.id.tv_top);
        subtitleView = (MyTextView) findViewById(R.id.tv_subtitle);
        footerView = (MyTextView) findViewById(R.id.tv_footer);

        titleView.setText(UIUtils.getString(R.string.commit_host_comment_success));
        subtitleView.setText(UIUtils.getString(R.string.commit_host_comment_success2));
        footerView.setText(UIUtils.getString(R.string.commit_host_comment_toast_info));
    }
}
