package com.torneza.android.house;

public class HouseMainActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
    public com.torneza.android.house.fragment.HouseMainMapFragment mapFragment;
    public com.torneza.android.rentalhouse.fragment.RentalHouseListFragment listFragment;
    public com.torneza.android.house.HouseMainActivity.RequestInfoBean requestInfo;
    public com.torneza.android.house.HouseMainActivity.TitleBarBean titleBar;
    public com.torneza.android.house.HouseMainActivity.SearchTextBean searchText;
    public java.lang.String keyword;

    public void initViews(android.os.Bundle p0) {
    }
    public void replaceFragmentWithArgs(com.torneza.android.rentalhouse.fragment.RentalHouseListFilterFragment p0, int p1, int p2, int p3, int p4) {
    }
    public void setListFragment(com.torneza.android.rentalhouse.fragment.RentalHouseListFilterFragment p0) {
    }
    public void replaceFragmentWithInfo(com.torneza.android.rentalhouse.fragment.RentalHouseListFilterFragment p0, int p1) {
    }
    public void switchFragment(com.torneza.android.rentalhouse.fragment.RentalHouseListFragment p0, java.lang.String p1) {
    }

    public static class RequestInfoBean implements java.io.Serializable {
        public int is_subway_house;
        public java.lang.String tags;

    }

    public static class TitleBarBean implements java.io.Serializable {
        private android.view.View customTitleView;
        private boolean titleVisible;

        public void setCustomTitleView(android.view.View p0) {
            this.customTitleView = p0;
        }
        public void setTitleVisible(boolean p0) {
            this.titleVisible = p0;
        }
    }

    public static class SearchTextBean implements java.io.Serializable {
        private java.lang.String text;

        public void setText(java.lang.String p0) {
            this.text = p0;
        }
        public java.lang.String getText() {
            return text;
        }
    }
}
