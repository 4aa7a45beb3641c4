package com.torneza.android.host.activity.renthouse;

public class BaseRentHouseAddressActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
    public java.lang.String titleText;
    public java.lang.String searchEdit;
    public java.lang.String manualInputView;
    public java.lang.String hintText;
    public com.torneza.android.host.activity.renthouse.BaseRentHouseAddressActivity.ListViewBean listView;
    public com.torneza.android.host.activity.renthouse.BaseRentHouseAddressActivity.EmptyViewBean emptyView;

    public void loadData() {
    }
    public void initViews() {
    }
    public void onSearch(java.lang.String p0) {
    }
    public void goManualInput() {
    }
    public void showEmpty() {
    }

    public static class ListViewBean implements java.io.Serializable {
        private com.torneza.android.host.adapter.HostHouseUnitAdapter adapter;
        private com.torneza.android.host.activity.renthouse.RentHouseUnitActivity onItemClickListener;
        private int visibility;

        public void setAdapter(com.torneza.android.host.adapter.HostHouseUnitAdapter p0) {
            this.adapter = p0;
        }
        public void setOnItemClickListener(com.torneza.android.host.activity.renthouse.RentHouseUnitActivity p0) {
            this.onItemClickListener = p0;
        }
        public void setVisibility(int p0) {
            this.visibility = p0;
        }
    }

    public static class EmptyViewBean implements java.io.Serializable {
        private int visibility;

        public void setVisibility(int p0) {
            this.visibility = p0;
        }
    }
}
