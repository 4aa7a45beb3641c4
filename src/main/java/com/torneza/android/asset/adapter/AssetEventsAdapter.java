package com.torneza.android.asset.adapter;

public interface AssetEventsAdapter {

    public interface EventButtonOnClickListener {
        com.torneza.android.asset.adapter.AssetEventsAdapter.EventButtonOnClickListener.MListViewBean mListView = null;
        java.lang.String mContext = null;

        void initIntentData(android.os.Bundle p0);
        void onCreate(android.os.Bundle p0);
        default java.lang.String getLayoutInflater() {
            return null;
        }
        void initContentView();
        default java.lang.String getSupportFragmentManager() {
            return null;
        }
        com.torneza.adapter.BaseListAdapter<com.torneza.android.asset.model.AssetEventBean> createAdapter();
        java.lang.String getUICode();
        void loadData();
        default int getPageIndex() {
            return 0;
        }
        void showEvents(com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo<com.torneza.bean.ApiBean.CountListBean<com.torneza.android.asset.model.AssetEventBean>> p0);
        default void setTotalPages(int p0) {
        }
        default void setDatas(java.util.List<com.torneza.android.asset.model.AssetEventBean> p0) {
        }
        void showEmpty();
        void setPresenter(com.torneza.android.asset.contract.AssetEventListContract.Presenter p0);
        void onEventButtonClick(com.torneza.android.asset.model.AssetEventBean p0);
        default java.lang.String getFragmentManager() {
            return null;
        }
        default void goToOthers(java.lang.Class<com.torneza.android.tradedhouse.activity.TradedHouseDetailActivity> p0, android.os.Bundle p1) {
        }
        default void show(java.lang.String p0, java.lang.String p1) {
        }

        public static class MListViewBean implements java.io.Serializable {
            public void addFooterView(android.view.View p0) {
            }
        }
    }
}
