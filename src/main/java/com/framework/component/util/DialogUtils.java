/*
 * Builds and shows CommonDialog instances in the CustomTransparentDialog style. Each builder shows
 * the dialog first, then picks button mode 1 when no cancel text is given and mode 2 otherwise. It
 * then sets outside-touch cancelling, texts and listeners. The variants differ only in whether
 * button colors are set and whether values come from arguments or a DialogParams object;
 * showCallDialog builds on showCommonDialog and dials when the primary button is pressed.
 */
package com.framework.component.util;

import android.app.Activity;
import android.support.annotation.ColorInt;
import android.view.View;

import com.bean.DialogParams;
import com.framework.component.ui.dialog.CommonDialog;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.Utils;

public class DialogUtils {

    final static String SERVICE_PHONE_NUMBER = "4000000000";

    public static void showCallDialog(Activity activity, String number) {
        // An empty number falls back to the service number, so the dialog always has something to
        // dial.
        if (StringUtils.isAllEmpty(new String[]{number})) {
            number = SERVICE_PHONE_NUMBER;
        }
        // Copied into a final local because the anonymous listener below captures it and number
        // may have been reassigned above.
        final String finalNumber = number;
        showCommonDialog(activity, "提示", "是否拨打电话：" + number, true, "取消", "确定", new CommonDialog.OnCommonDialogClickListener() {
            @Override
            public void onClick2(View widget, CommonDialog dialog) {
                // The primary button both dials and dismisses; the cancel button is left to
                // CommonDialog.
                Utils.callPhone(finalNumber, null);
                dialog.dismiss();
            }
        });
    }

    public static void showCommonDialog(Activity activity, String title, String content, boolean canceledOnTouchOutside,
                                        String cancelButton, String primaryButton, CommonDialog.OnCommonDialogClickListener clickListener) {
        CommonDialog dialog = new CommonDialog(activity, R.style.CustomTransparentDialog);
        dialog.show();
        // Only null selects mode 1; an empty cancel string still selects mode 2.
        if (cancelButton == null) {
            dialog.setButtonMode(1);
        } else {
            dialog.setButtonMode(2);
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The same listener is registered for the dialog and for the primary button.
        dialog.setTitleText(title)
                .setContentText(content)
                .setOnDialogClickListener(clickListener)
                .setPrimaryButton(primaryButton, clickListener)
                .setCancelButton(cancelButton);
    }

    public static void showColorCommonDialog(Activity activity, String title, String content, boolean canceledOnTouchOutside,
                                             String cancelButton, String primaryButton,
                                             @ColorInt int cancelColor, @ColorInt int primaryColor,
                                             CommonDialog.OnCommonDialogClickListener clickListener) {
        CommonDialog dialog = new CommonDialog(activity, R.style.CustomTransparentDialog);
        dialog.show();
        if (cancelButton == null) {
            dialog.setButtonMode(1);
        } else {
            dialog.setButtonMode(2);
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Colors go in cancel, primary order, matching the parameter order.
        dialog.setButtonTextColors(cancelColor, primaryColor);
        dialog.setTitleText(title)
                .setContentText(content)
                .setOnDialogClickListener(clickListener)
                .setPrimaryButton(primaryButton, clickListener)
                .setCancelButton(cancelButton);
    }

    public static void showDialog(DialogParams params) {
        CommonDialog dialog = new CommonDialog(params.getActivity(), R.style.CustomTransparentDialog);
        dialog.show();
        // The mode follows the negative text as in showCommonDialog: null gives mode 1.
        if (params.getNegativeText() == null) {
            dialog.setButtonMode(1);
        } else {
            dialog.setButtonMode(2);
        }
        dialog.setCanceledOnTouchOutside(params.isOutsideCancellable());
        // The positive listener serves both the dialog and the primary button; no negative
        // listener is read from params.
        dialog.setButtonTextColors(params.getNegativeTextColor(), params.getPositiveTextColor());
        dialog.setTitleText(params.getTitle())
                .setContentText(params.getContent())
                .setOnDialogClickListener(params.getPositiveListener())
                .setPrimaryButton(params.getPositiveText(), params.getPositiveListener())
                .setCancelButton(params.getNegativeText());
    }

}
