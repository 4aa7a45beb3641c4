package com.torneza.android.secondhouse.interf;

import android.view.View;
import com.google.gson.JsonObject;

/** What the house detail's bottom bars report to their screen. */
public interface BottomGuideViewListener {

    /** The compare button: the compare list changed; the button's view flies to the compare count. */
    public interface OnCompareChangeListener {
        void onCompareChanged();
        void addAnim(View view);
    }

    /** The follow button: the bars report a follow as the attention click. */
    public interface OnAttentionListener {
        void onAttentionClicked();
        JsonObject getExtraParams(int tag);
    }
}
