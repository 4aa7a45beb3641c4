/*
 * Builds a centered confirmation dialog from a fixed layout that can show either one button or a
 * cancel/confirm pair, with chainable setters for the title, content and buttons. Its views are
 * looked up only in onCreate, so every setter that touches a view must be called after the dialog
 * is created, for example after show(). setButtonMode chooses which button area is visible.
 * setPrimaryButton reads the stored mode to decide which button gets the text and click handler,
 * so the mode should be set first. Cancel just dismisses, while the primary button hands its view
 * and this dialog to the given callback.
 */
package com.framework.component.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

public class CommonDialog extends Dialog {
    private TextView titleView;
    private TextView contentView;
    private TextView sureButton;
    private TextView cancelButton;
    private RelativeLayout twoButtonsLayout;
    private TextView oneButton; //only display one button
    private OnCommonDialogClickListener clickListener;
    private Context context;
    /**
     * Stays 0 until setButtonMode runs; only the value 2 sends setPrimaryButton to the two-button
     * pair.
     */
    private int buttonMode; //  1 one button, 2 two buttons

    public CommonDialog(Context context) {
        this(context, R.style.CustomTransparentDialog);
        this.context = context;
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    public CommonDialog setOnDialogClickListener(OnCommonDialogClickListener listener){
        this.clickListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_dialog);
        // Touches outside the window do not dismiss the dialog; cancelling with the back key is
        // left to the Dialog default.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);

        titleView = (TextView) findViewById(com.cydetec.sh.R.id.title);
        contentView = (TextView) findViewById(R.id.content);
        sureButton = (TextView) findViewById(R.id.sure);
        cancelButton = (TextView) findViewById(R.id.cancel);
        oneButton = (TextView) findViewById(R.id.tv_one_button);
        twoButtonsLayout = (RelativeLayout) findViewById(R.id.rl_two_buttons);
    }

    /*
    mode=1 ,only display a button
    mode = 2,display tow buttons
     */
    public void setButtonMode(int mode) {
        buttonMode = mode;
        // Any value other than 1, including 0 or 3, shows the two-button layout.
        switch (mode) {
            case 1:
                twoButtonsLayout.setVisibility(View.GONE);
                oneButton.setVisibility(View.VISIBLE);
                break;
            case 2:
            default:
                twoButtonsLayout.setVisibility(View.VISIBLE);
                oneButton.setVisibility(View.GONE);
                break;
        }
    }

    public CommonDialog setTitleText(String str){
        titleView.setText(str);
        return this;
    }

    public CommonDialog setContentText(String str){
        // Null or empty text clears the content view instead of passing null on.
        contentView.setText(TextUtils.isEmpty(str)? "" : str);
        return this;
    }

    /**
     * set button's text color
     * @param cancelId cancel button's color
     * @param sureId sure button's color
     */
    public void setButtonTextColors(@ColorInt int cancelId , @ColorInt int sureId){
        // Both arguments are color ints, as @ColorInt requires; a color resource id would have to
        // be resolved first.
        cancelButton.setTextColor(cancelId);
        sureButton.setTextColor(sureId);
    }

    public CommonDialog setPrimaryButton(String str, final OnCommonDialogClickListener listener){
        // Example: after setButtonMode(2) the text goes to the sure button; with the mode left at
        // 0 or set to 1 it goes to oneButton instead.
        if (buttonMode == 2){
            sureButton.setText(str);
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The dialog stays open; the callback decides whether to dismiss it.
                    listener.onClick2(v, CommonDialog.this);
                }
            });
        }else {
            oneButton.setText(str);
            oneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onClick2(v, CommonDialog.this);
                }
            });
        }
        return this;
    }

    public CommonDialog setCancelButton(String str){
        cancelButton.setText(str);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CommonDialog.this.dismiss();
            }
        });
        return this;
    }

    public interface OnCommonDialogClickListener{
        void onClick2(View v, CommonDialog dialog);
    }
}
