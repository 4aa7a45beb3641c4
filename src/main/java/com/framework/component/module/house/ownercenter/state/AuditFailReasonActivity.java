/*
 * Shows a full-screen page, without the shared title bar or base layout, with a title and a
 * multi-line reason text taken from the EXTRA_TITLE and EXTRA_CONTENT intent extras. The content
 * is split on newlines and each line becomes its own TextView in the container. A close icon
 * finishes the page.
 */
package com.framework.component.module.house.ownercenter.state;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.component.module.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.UIUtils;

public class AuditFailReasonActivity extends BaseActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected boolean useBaseLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_fail_reason);
        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        // EXTRA_CONTENT must be present: split is called on it directly, so a missing extra makes
        // onCreate throw a NullPointerException.
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_content);
        // split drops trailing empty strings, so "a\n\nb\n" yields "a", "", "b". A blank line in
        // the middle becomes a padded empty row; trailing blank lines produce nothing.
        String[] contentLines = content.split("\n");
        for (String line : contentLines) {
            TextView tv = new TextView(AuditFailReasonActivity.this);
            tv.setText(line);
            tv.setTextSize(16);
            tv.setLineSpacing(0f, 1.3f);//行高1.3
            tv.setTextColor(AppApplication.getContext().getResources().getColor(R.color.black_333333));
            // Each line is a separate view with no margins, so this 15dp bottom padding is the
            // only gap between lines.
            tv.setPadding(0, 0, 0, UIUtils.dp2px(15));
            container.addView(tv);
        }
    }
}
