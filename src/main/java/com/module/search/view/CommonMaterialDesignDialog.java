/*
 * A dialog with a title, a content text and two text buttons, each wired to an optional callback.
 * Both constructors inflate the layout and look up the four views before any setter can run, so
 * the setters may be called right after construction. A button click first dismisses the dialog
 * and only then notifies its listener.
 */
package com.module.search.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

/**
 * 最常用的明暗两个按钮的Dialog
 */

public class CommonMaterialDesignDialog extends Dialog {

    private TextView titleText;
    private TextView contentText;
    private TextView positiveButton;
    private TextView negativeButton;

    public CommonMaterialDesignDialog(@NonNull Context context) {
        // Uses the transparent dialog style when no theme is given.
        this(context, R.style.CustomTransparentDialog);
    }

    public CommonMaterialDesignDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        // initViews must run first, because every setter dereferences the view fields it fills.
        initViews();
        initDialogBehavior();
    }

    /**
     * 初始化View显示
     */
    private void initViews() {
        // Dialog布局view
        setContentView(R.layout.dialog_common_material_design);

        titleText = (TextView) findViewById(R.id.text_title);
        contentText = (TextView) findViewById(R.id.text_content);
        positiveButton = (TextView) findViewById(R.id.button_positive);
        negativeButton = (TextView) findViewById(R.id.button_negative);
    }

    /**
     * 初始化Dialog的行为特性，如弹窗的行为特性
     */
    private void initDialogBehavior() {
        // A touch outside the dialog or the back key closes it without calling either button
        // listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * 设置标题文字内容
     */
    public void setTitleText(String text) {
        titleText.setText(text);
    }

    /**
     * 设置内容文字内容
     */
    public void setContentText(String text) {
        contentText.setText(text);
    }

    /**
     * 设置明按钮的文字内容以及点击事件
     */
    public void setPositiveButton(String text, final OnClickListener listener) {
        positiveButton.setText(text);
        // Each call replaces the button's previous click handler. With a null listener the button
        // still dismisses the dialog.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to the VdsAgent hook before it is handled.
                VdsAgent.onClick(this, v);
                dismiss();

                if (listener != null) {
                    listener.onButtonClicked();
                }
            }
        });
    }

    /**
     * 设置暗按钮的文字内容以及点击事件
     */
    public void setNegativeButton(String text, final OnClickListener listener) {
        negativeButton.setText(text);
        // Follows the same dismiss-then-notify order as the positive button.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();

                if (listener != null) {
                    listener.onButtonClicked();
                }
            }
        });
    }

    /**
     * 按钮的点击回调监听，只开放有一个回调即可
     */
    public interface OnClickListener {

        /**
         * Runs after the dialog has already been dismissed.
         */
        void onButtonClicked();
    }
}
