package com.torneza.android.secondhouse.interf;

public interface BottomGuideViewListener {

    public interface OnCompareChangeListener {
        default void onCompareChanged() {
        }
        default void addAnim(android.widget.TextView p0) {
        }
    }

    public interface OnAttentionListener {
        default void onFollowed() {
        }
        default void onAttention() {
        }
        void onCompareChanged();
        void addAnim(android.view.View p0);
        void onAttentionClicked();
        com.google.gson.JsonObject getExtraParams(int p0);
    }
}
