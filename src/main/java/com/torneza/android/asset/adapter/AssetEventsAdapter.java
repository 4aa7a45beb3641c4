package com.torneza.android.asset.adapter;

public interface AssetEventsAdapter {

    public interface EventButtonOnClickListener {
        com.torneza.android.asset.adapter.AssetEventsAdapter.EventButtonOnClickListener.MListViewBean mListView = null;
        java.lang.String mContext = null;

        default java.lang.String getLayoutInflater() {
            return null;
        }
        default java.lang.String getSupportFragmentManager() {
            return null;
        }
        default int getPageIndex() {
            return 0;
        }
        default void setTotalPages(int p0) {
        }
        default void setDatas(java.util.List<com.torneza.android.asset.model.AssetEventBean> p0) {
        }
        default java.lang.String getFragmentManager() {
            return null;
        }
        default void goToOthers(java.lang.Class<com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity> p0, android.os.Bundle p1) {
        }
        void initIntentData(android.os.Bundle p0);
        void onCreate(android.os.Bundle p0);
        void initContentView();
        com.torneza.adapter.BaseListAdapter<com.torneza.android.asset.model.AssetEventBean> createAdapter();
        java.lang.String getUICode();
        void loadData();
        void onEventButtonClick(com.torneza.android.asset.model.AssetEventBean p0);

        public static class MListViewBean implements java.io.Serializable {
            public void addFooterView(android.view.View p0) {
            }
        }
    }
}
