package com.torneza.android.house;

import android.os.Bundle;
import android.view.View;
import com.torneza.android.house.fragment.HouseMainMapFragment;
import com.torneza.android.rentalhouse.fragment.RentalHouseListFilterFragment;
import com.torneza.android.rentalhouse.fragment.RentalHouseListFragment;
import com.torneza.middlewarelibrary.base.BaseActivity;
import java.io.Serializable;

public class HouseMainActivity extends BaseActivity {
    public HouseMainMapFragment mapFragment;
    public RentalHouseListFragment listFragment;
    public HouseMainActivity.RequestInfoBean requestInfo;
    public HouseMainActivity.TitleBarBean titleBar;
    public HouseMainActivity.SearchTextBean searchText;
    public String keyword;

    public void initViews(Bundle bundle) {
    }
    public void replaceFragmentWithArgs(RentalHouseListFilterFragment rentalHouseListFilterFragment, int value, int value2, int value3, int value4) {
    }
    public void setListFragment(RentalHouseListFilterFragment listFragment) {
    }
    public void replaceFragmentWithInfo(RentalHouseListFilterFragment rentalHouseListFilterFragment, int value) {
    }
    public void switchFragment(RentalHouseListFragment rentalHouseListFragment, String value) {
    }

    public static class RequestInfoBean implements Serializable {
        public int is_subway_house;
        public String tags;

    }

    public static class TitleBarBean implements Serializable {
        private View customTitleView;
        private boolean titleVisible;

        public void setCustomTitleView(View customTitleView) {
            this.customTitleView = customTitleView;
        }
        public void setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
        }
    }

    public static class SearchTextBean implements Serializable {
        private String text;

        public void setText(String text) {
            this.text = text;
        }
        public String getText() {
            return text;
        }
    }
}
