/*
 * Displays a title and a message with a single confirm button that dismisses the dialog.
 */
package com.torneza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torneza.android.R;

public class TitleDialog extends Dialog implements View.OnClickListener {
    TextView titleView;
    TextView contentView;
    TextView confirmView;

    public TitleDialog(Context context) {
        super(context, R.style.titleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_title_layout);
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
    }

    /**
     * Views are found in onCreate, so this method and setContentText work only after the dialog
     * has been created, for example after show().
     */
    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    private void bindListeners() {
        confirmView.setOnClickListener(this);
    }

    /**
     * Only the confirm button is wired to this listener; any other id falls to default and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                this.dismiss();
                break;
            default:
                break;
        }
    }

}
