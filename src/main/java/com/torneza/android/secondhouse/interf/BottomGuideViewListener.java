package com.torneza.android.secondhouse.interf;

import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;

public interface BottomGuideViewListener {

    public interface OnCompareChangeListener {
        default void onCompareChanged() {
        }
        default void addAnim(TextView textView) {
        }
    }

    public interface OnAttentionListener {
        default void onFollowed() {
        }
        default void onAttention() {
        }
        void onCompareChanged();
        void addAnim(View view);
        void onAttentionClicked();
        JsonObject getExtraParams(int value);
    }
}
