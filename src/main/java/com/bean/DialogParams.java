/*
 * Holds the values a dialog is built from: host activity, title, body text, the two button labels
 * and colours, the confirming button's click listener and whether a touch outside closes it. The
 * class has only getters and no member assigns a field, so the values must reach it from outside
 * its own code.
 */
package com.bean;

import android.app.Activity;
import com.framework.component.ui.dialog.CommonDialog;

/**
 * Texts and buttons of a dialog.
 */
public class DialogParams {

    private Activity activity;
    private String title;
    private String content;
    private String negativeText;
    private String positiveText;
    /**
     * Colours are plain ints with no check; 0 when never filled.
     */
    private int negativeTextColor;
    private int positiveTextColor;
    private CommonDialog.OnCommonDialogClickListener positiveListener;
    private boolean outsideCancellable;

    public Activity getActivity() {
        return activity;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public int getNegativeTextColor() {
        return negativeTextColor;
    }

    public int getPositiveTextColor() {
        return positiveTextColor;
    }

    public CommonDialog.OnCommonDialogClickListener getPositiveListener() {
        return positiveListener;
    }

    public boolean isOutsideCancellable() {
        return outsideCancellable;
    }
}
