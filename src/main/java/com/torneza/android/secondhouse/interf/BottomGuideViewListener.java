package com.torneza.android.secondhouse.interf;

public interface BottomGuideViewListener {

    public interface OnCompareChangeListener {
        default void onCompareChanged() {
        }
        default void addAnim(android.widget.TextView p0) {
        }
    }

    public interface OnAttentionListener {
        com.torneza.android.secondhouse.interf.BottomGuideViewListener.OnAttentionListener.APIServiceBean APIService = null;
        java.util.List<java.lang.String> UIUtils = null;

        default void onFollowed() {
        }
        default void onAttention() {
        }
        default void startMeasure(java.lang.String p0) {
        }
        default java.lang.String getRequestMap(com.torneza.bean.HouseDetailRequestInfo p0) {
            return null;
        }
        default void setTransparent(com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity p0) {
        }
        default void clearLightMode(com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity p0) {
        }
        default void setLightMode(com.torneza.android.secondhouse.activity.SecondHandHouseDetailActivity p0) {
        }
        void onCompareChanged();
        void addAnim(android.view.View p0);
        void onAttentionClicked();
        com.google.gson.JsonObject getExtraParams(int p0);

        public static class APIServiceBean implements java.io.Serializable {
            public com.torneza.android.secondhouse.interf.BottomGuideViewListener.OnAttentionListener.APIServiceBean.CreateServiceBean createService(java.lang.Class<com.torneza.net.Service.NetApiService$SecondHouse> p0) {
                return null;
            }

            public static class CreateServiceBean implements java.io.Serializable {
            }
        }
    }
}
