/*
 * Provides a closable dialog shell. During onCreate it inflates a layout supplied by the caller
 * into the content area of the shared alert frame. Subclasses call super.onCreate first and then
 * find their own views through getContentView.
 */
package com.torneza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.torneza.android.R;

public class SchoolAlertDialog extends Dialog implements View.OnClickListener {
    protected View contentView;
    private int layoutRes;

    public SchoolAlertDialog(Context context, int layoutRes) {
        super(context, R.style.SchoolTheme_dialog);
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_school_alert);
        LinearLayout content_layout = (LinearLayout) findViewById(R.id.ll_ll_bind_data);
        findViewById(R.id.iv_close).setOnClickListener(this);
        inflateContent();
        // Clears whatever the frame layout already holds, so the inflated content is its only
        // child.
        content_layout.removeAllViews();
        content_layout.addView(contentView);
    }

    void inflateContent() {
        // Inflated without a parent, so the root layout parameters of the layout are not applied;
        // contentView stays null until onCreate has run this.
        contentView = this.getLayoutInflater().inflate(layoutRes, null);
    }

    View getContentView() {
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }
}
