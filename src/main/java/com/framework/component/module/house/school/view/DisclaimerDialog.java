/*
 * Dialog that shows a disclaimer title and text with a single confirm button. With mustConfirm
 * set, cancelling is blocked, and leaving through the back key also finishes the hosting activity.
 * Pressing the button clears the first-load flag in DisclaimerCache and dismisses the dialog.
 * updateText swaps the text later and refreshes the views once they exist.
 */
package com.framework.component.module.house.school.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.framework.component.module.house.school.DisclaimerCache;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

public class DisclaimerDialog extends Dialog implements DialogInterface.OnKeyListener, View.OnClickListener {
    TextView titleView;
    TextView contentView;
    Button okButton;
    boolean mustConfirm = false;
    Context context;

    String title;
    String content;

    public DisclaimerDialog(Context context, String title, String content, boolean mustConfirm) {
        super(context, R.style.CustomTransparentDialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.mustConfirm = mustConfirm;
    }

    public DisclaimerDialog(Context context, boolean mustConfirm) {
        // Uses the cached disclaimer text when DisclaimerCache holds a non-empty one, and the
        // bundled string resource otherwise.
        this(context,
                context.getString(R.string.disclaimer_title),
                TextUtils.isEmpty(DisclaimerCache.getDisclaimerCache()) ? context.getString(R.string.disclaimer_content) : DisclaimerCache.getDisclaimerCache(),
                mustConfirm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_disclaimer_dialog);
        initViews();
        bindListeners();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        okButton = (Button) findViewById(R.id.btn_ok);
        // Outside taps never close the dialog, and cancelling is blocked when mustConfirm is set.
        // The back key is still handled by onKey below.
        setCanceledOnTouchOutside(false);
        setCancelable(!mustConfirm);
    }

    private void bindListeners() {
        okButton.setOnClickListener(this);
        setOnKeyListener(this);

        titleView.setText(title);
        contentView.setText(content);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Confirming ends the first-load state, so the flag is cleared before dismissing.
        if (DisclaimerCache.isFirstLoadDisclaimer()) {
            DisclaimerCache.setFirstLoadDisclaimer(false);
        }
        dismiss();
    }

    public void updateText(String title, String content) {
        this.title = title;
        this.content = content;
        refreshText();
    }

    private void refreshText() {
        // The views exist only after onCreate. Text set earlier is kept in the fields and applied
        // by bindListeners instead.
        if (titleView != null){
            titleView.setText(title);
        }
        if (contentView != null){
            contentView.setText(content);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // A repeat count of zero reacts only to the first back event of a press, not to
        // auto-repeats while the key is held. Returning true consumes the event so the default
        // back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismissDialog();
            return true;
        }
        return false;
    }

    public void dismissDialog() {
        dismiss();
        // The activity is finished only when the dialog was built with an Activity context.
        if (context instanceof Activity && mustConfirm) {
            ((Activity) context).finish();
        }
    }
}
