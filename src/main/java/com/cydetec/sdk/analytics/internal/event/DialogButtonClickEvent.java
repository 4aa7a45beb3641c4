/*
 * Records which dialog button was clicked. The int from the dialog callback is turned into a
 * readable label, which goes both into the event data and into toString.
 */
package com.cydetec.sdk.analytics.internal.event;

import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.event.bean.EventBasicBean;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

/**
 * Event info for clicked dialog button.
 */
public class DialogButtonClickEvent implements AnalyticsEventBeanGenerator {

    /**
     * The value stored under this key is a button name such as "positive", not a numeric id.
     */
    private static final String KEY_CLICKED_BUTTON = "item_id";
    public final EventBasicBean mBasicBean;
    public final int mClickedButton;

    public DialogButtonClickEvent(EventBasicBean basicBean, int clickedIndex) {
        mBasicBean = basicBean;
        mClickedButton = clickedIndex;
    }

    @Override
    public String toString() {
        return "DialogButtonClickEvent{" +
                "mBasicBean=" + mBasicBean +
                ", mClickedButton=" + getDialogButtonDesc(mClickedButton) +
                '}';
    }

    @Override
    public void fillAnalyticsEventField(@NonNull AnalyticsEventBean bean) {
        mBasicBean.fillAnalyticsEventField(bean);
        // Comes after the base fill, so it takes priority. The other click events use the same id,
        // "7".
        bean.mEventId = "7";

        bean.mEventData.addProperty(KEY_CLICKED_BUTTON, getDialogButtonDesc(mClickedButton));
    }

    /**
     * Maps the platform's positive, negative and neutral button constants to names. Any other
     * value, such as item index 2 from a list dialog, becomes "unknown(2)" instead of failing.
     */
    private static String getDialogButtonDesc(int buttonIndex) {
        String msg;
        switch (buttonIndex) {
            case DialogInterface.BUTTON_POSITIVE:
                msg = "positive";
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                msg = "negative";
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                msg = "neutral";
                break;
            default:
                msg = "unknown(" + buttonIndex + ")";
                break;
        }

        return msg;
    }
}
