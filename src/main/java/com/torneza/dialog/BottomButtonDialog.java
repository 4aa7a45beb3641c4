/*
 * Shows three stacked buttons with caller-supplied labels in a full-screen transparent dialog and
 * maps them to the first, second and third callbacks of ButtonClickListener. The labels are kept
 * from the constructor and applied in onCreate after ButterKnife binds the views. Every click
 * dismisses the dialog before notifying the listener.
 */
package com.torneza.dialog;

import com.torneza.android.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.view.MyTextView;

public class BottomButtonDialog extends Dialog {

    private BottomButtonDialog.ButtonClickListener listener;
    private String positiveText, negativeText, cancelText;

    public BottomButtonDialog(Context context, String positive, String negative, String cancel, BottomButtonDialog.ButtonClickListener on) {
        super(context, R.style.transparent_fullscreen_dlg);
        this.listener = on;
        this.positiveText = positive;
        this.negativeText = negative;
        this.cancelText = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_choice);
        ButterKnife.bind(this);
        updateButtonTexts();
    }

    private void updateButtonTexts() {
        mBtnPositive.setText(positiveText);
        mBtnNegative.setText(negativeText);
        mBtnCancel.setText(cancelText);
    }

    @OnClick(R.id.btn_positive)
    public void onPositiveClicked() {
        // Dismissing first lets the listener open another dialog without this one still on screen.
        dismiss();
        listener.onFirstButtonClick();
    }

    @OnClick(R.id.btn_negative)
    public void onNegativeClicked() {
        dismiss();
        listener.onSecondButtonClick();
    }

    /**
     * The cancel button also notifies the listener, through onThirdButtonClick, so callers must
     * implement it even when it should do nothing.
     */
    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        dismiss();
        listener.onThirdButtonClick();
    }

    @Bind(R.id.btn_cancel)
    MyTextView mBtnCancel;
    @Bind(R.id.btn_negative)
    MyTextView mBtnNegative;
    @Bind(R.id.btn_positive)
    MyTextView mBtnPositive;

    /** The three buttons from top to bottom: positive, negative, cancel. */
    public interface ButtonClickListener {
        void onFirstButtonClick();

        void onSecondButtonClick();

        void onThirdButtonClick();
    }
}
