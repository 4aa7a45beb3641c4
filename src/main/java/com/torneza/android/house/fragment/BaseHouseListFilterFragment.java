package com.torneza.android.house.fragment;

public class BaseHouseListFilterFragment extends com.torneza.middlewarelibrary.base.BaseFragment {
    public int curFirst;
    public int curSecond;
    public int curThird;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.CityInfoBean cityInfo;
    public int groupIndex;
    public int priceGroupIndex;
    public int priceIndex;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.PriceAdapterBean priceAdapter;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.PriceListViewBean priceListView;
    public int roomGroupIndex;
    public int roomIndex;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.RoomAdapterBean roomAdapter;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.RoomListViewBean roomListView;
    public int filterType;
    public int sortIndex;
    public int areaIndex;
    public int orientationIndex;
    public int heatingTypeIndex;
    public java.util.ArrayList<java.lang.Integer> labelIndexes;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.PrimaryListViewBean primaryListView;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.SecondaryListViewBean secondaryListView;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.ThirdListViewBean thirdListView;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.PrimaryAdapterBean primaryAdapter;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.SecondaryAdapterBean secondaryAdapter;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.ThirdAdapterBean thirdAdapter;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.CustomPriceButtonBean customPriceButton;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.PriceNamesBean priceNames;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.MinPriceInputBean minPriceInput;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.MaxPriceInputBean maxPriceInput;
    public java.lang.String[] roomNames;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.RequestInfoBean requestInfo;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.PriceLabelBean priceLabel;
    public java.lang.String selectedDrawable;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.PriceValuesBean priceValues;
    public java.lang.String normalDrawable;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.FilterChangeListenerBean filterChangeListener;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.RoomLabelBean roomLabel;
    public int[] roomValues;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.AreaLabelBean areaLabel;
    public int yearIndex;
    public int floorIndex;
    public java.util.List<void> primaryNames;
    public java.util.List<java.util.List<void>> secondaryItems;
    public java.lang.String labelSelected;
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.DistrictLabelBean districtLabel;

    public void refreshGroupLabels() {
    }
    public boolean isMapMode() {
        return false;
    }
    public void goToOthersForResult(java.lang.Class<com.torneza.android.house.HouseMapFilterMoreActivity> p0, android.os.Bundle p1, int p2) {
    }
    public android.content.Context getActivity() {
        return null;
    }
    public void dismissPopup() {
    }
    public boolean selectGroup(int p0) {
        return false;
    }
    public com.torneza.android.house.fragment.BaseHouseListFilterFragment.InputHelperBean getInputHelper() {
        return null;
    }
    public void initFilterState() {
    }
    public void applyCityData() {
    }
    public void restorePriceSelection() {
    }
    public void restoreRoomSelection() {
    }
    public void openMoreFilter() {
    }
    public void onMoreFilterResult(int p0, int p1, android.os.Bundle p2) {
    }
    public void onClick(android.view.View p0) {
    }
    public void onSuggestion(java.lang.String p0) {
    }
    public void clearAllConditions() {
    }

    public static class CityInfoBean implements java.io.Serializable {
        public java.util.List<com.torneza.android.house.fragment.BaseHouseListFilterFragment.CityInfoBean.DistrictBean> district;
        public java.util.List<com.torneza.bean.CitySubwayInfo> subway_line;


        public static class DistrictBean implements java.io.Serializable {
            public java.lang.String district_name;
            public java.lang.String district_id;
            public java.util.List<com.torneza.android.house.fragment.BaseHouseListFilterFragment.CityInfoBean.DistrictBean.BizcircleBean> bizcircle;


            public static class BizcircleBean implements java.io.Serializable {
                public java.lang.String bizcircle_name;
                public java.lang.String bizcircle_id;

            }
        }
    }

    public static class PriceAdapterBean implements java.io.Serializable {
        private int selectedPosition;
        private java.util.List<com.torneza.android.house.fragment.BaseHouseListFilterFragment.PriceNamesBean> data;

        public void setSelectedPosition(int p0) {
            this.selectedPosition = p0;
        }
        public void setData(java.util.List<com.torneza.android.house.fragment.BaseHouseListFilterFragment.PriceNamesBean> p0) {
            this.data = p0;
        }
    }

    public static class PriceListViewBean implements java.io.Serializable {
        private int selection;
        private com.torneza.android.house.fragment.HouseListFilterFragment onItemClickListener;
        private com.torneza.android.house.fragment.BaseHouseListFilterFragment.PriceAdapterBean adapter;

        public void setSelection(int p0) {
            this.selection = p0;
        }
        public void setOnItemClickListener(com.torneza.android.house.fragment.HouseListFilterFragment p0) {
            this.onItemClickListener = p0;
        }
        public void setAdapter(com.torneza.android.house.fragment.BaseHouseListFilterFragment.PriceAdapterBean p0) {
            this.adapter = p0;
        }
    }

    public static class RoomAdapterBean implements java.io.Serializable {
        private int selectedPosition;
        private java.util.List<java.lang.String> data;

        public void setSelectedPosition(int p0) {
            this.selectedPosition = p0;
        }
        public void setData(java.util.List<java.lang.String> p0) {
            this.data = p0;
        }
    }

    public static class RoomListViewBean implements java.io.Serializable {
        private int selection;
        private com.torneza.android.house.fragment.HouseListFilterFragment onItemClickListener;
        private com.torneza.android.house.fragment.BaseHouseListFilterFragment.RoomAdapterBean adapter;

        public void setSelection(int p0) {
            this.selection = p0;
        }
        public void setOnItemClickListener(com.torneza.android.house.fragment.HouseListFilterFragment p0) {
            this.onItemClickListener = p0;
        }
        public void setAdapter(com.torneza.android.house.fragment.BaseHouseListFilterFragment.RoomAdapterBean p0) {
            this.adapter = p0;
        }
    }

    public static class PrimaryListViewBean implements java.io.Serializable {
        private com.torneza.android.house.fragment.HouseListFilterFragment onItemClickListener;
        private com.torneza.android.house.fragment.BaseHouseListFilterFragment.PrimaryAdapterBean adapter;
        private int selection;

        public void setOnItemClickListener(com.torneza.android.house.fragment.HouseListFilterFragment p0) {
            this.onItemClickListener = p0;
        }
        public void setAdapter(com.torneza.android.house.fragment.BaseHouseListFilterFragment.PrimaryAdapterBean p0) {
            this.adapter = p0;
        }
        public void setSelection(int p0) {
            this.selection = p0;
        }
    }

    public static class SecondaryListViewBean implements java.io.Serializable {
        private com.torneza.android.house.fragment.HouseListFilterFragment onItemClickListener;
        private com.torneza.android.house.fragment.BaseHouseListFilterFragment.SecondaryAdapterBean adapter;
        private int visibility;
        private int selection;

        public void setOnItemClickListener(com.torneza.android.house.fragment.HouseListFilterFragment p0) {
            this.onItemClickListener = p0;
        }
        public void setAdapter(com.torneza.android.house.fragment.BaseHouseListFilterFragment.SecondaryAdapterBean p0) {
            this.adapter = p0;
        }
        public void setVisibility(int p0) {
            this.visibility = p0;
        }
        public void setSelection(int p0) {
            this.selection = p0;
        }
    }

    public static class ThirdListViewBean implements java.io.Serializable {
        private com.torneza.android.house.fragment.HouseListFilterFragment onItemClickListener;
        private com.torneza.android.house.fragment.BaseHouseListFilterFragment.ThirdAdapterBean adapter;
        private int selection;

        public void setOnItemClickListener(com.torneza.android.house.fragment.HouseListFilterFragment p0) {
            this.onItemClickListener = p0;
        }
        public void setAdapter(com.torneza.android.house.fragment.BaseHouseListFilterFragment.ThirdAdapterBean p0) {
            this.adapter = p0;
        }
        public void setSelection(int p0) {
            this.selection = p0;
        }
    }

    public static class CustomPriceButtonBean implements java.io.Serializable {
        private com.torneza.android.house.fragment.HouseListFilterFragment onClickListener;

        public void setOnClickListener(com.torneza.android.house.fragment.HouseListFilterFragment p0) {
            this.onClickListener = p0;
        }
    }

    public static class RequestInfoBean implements java.io.Serializable {
        public java.lang.String min_price;
        public java.lang.String max_price;
        public com.torneza.android.house.fragment.BaseHouseListFilterFragment.RequestInfoBean.ConditionsHistoryBean conditionsHistory;
        public int room_count;
        public java.util.List<java.lang.String> tags;
        public java.lang.String orientation;
        public int heating_type;
        public int min_house_year;
        public int max_house_year;
        public int floor_level;
        public java.lang.String decoration;
        public java.lang.String sort;
        public int is_history;
        public int is_suggestion;
        public java.lang.String group_type;
        public java.lang.String district_id;
        public java.lang.String bizcircle_id;
        public java.lang.String max_latitude;
        public java.lang.String max_longitude;
        public java.lang.String min_latitude;
        public java.lang.String min_longitude;
        public int is_subway_house;
        public java.lang.String subway_line_id;
        public java.lang.String subway_line_name;
        public java.lang.String subway_station_id;
        public java.lang.String community_id;
        public java.lang.String channel;
        public java.lang.String query_str;
        public int house_code;
        public int school_level;
        public int property_type;
        public int building_type;
        public int property_year_type;
        public int decoration_type;
        public java.lang.String school_id;


        public static class ConditionsHistoryBean implements java.io.Serializable {
            public java.lang.String min_price;
            public java.lang.String max_price;
            public java.lang.String price;
            public int room_count;
            public java.lang.String room_countStr;
            public double min_area;
            public double max_area;
            public double area;
            public java.lang.String orientation;
            public java.lang.String orientationStr;
            public int min_house_year;
            public int max_house_year;
            public int house_year;
            public int floor_level;
            public java.lang.String floor_levelStr;
            public java.util.List<java.lang.String> tags;
            public java.util.List<java.lang.String> tagStrs;
            public java.lang.String decoration;
            public java.lang.String decoration_str;
            public java.lang.String group_type;
            public java.lang.String district_name;
            public java.lang.String district_id;
            public java.lang.String bizcircle_name;
            public java.lang.String bizcircle_id;
            public java.lang.String subway_line_id;
            public java.lang.String subway_line_name;
            public java.lang.String subway_station_id;
            public java.lang.String subway_station_name;

        }
    }

    public static class PriceLabelBean implements java.io.Serializable {
        private java.lang.String text;

        public void setCompoundDrawables(java.lang.Object p0, java.lang.Object p1, java.lang.String p2, java.lang.Object p3) {
        }
        public java.lang.String getText() {
            return text;
        }
    }

    public static class PriceNamesBean implements java.io.Serializable {
    }

    public static class PriceValuesBean implements java.io.Serializable {
    }

    public static class FilterChangeListenerBean implements java.io.Serializable {
        public void onFilterChanged() {
        }
        public void onSubwayStationSelected(int p0, int p1, com.torneza.bean.CitySubwayInfo p2) {
        }
        public void onSubwayLineSelected(int p0, com.torneza.bean.CitySubwayInfo p1) {
        }
    }

    public static class RoomLabelBean implements java.io.Serializable {
        private java.lang.String text;

        public void setCompoundDrawables(java.lang.Object p0, java.lang.Object p1, java.lang.String p2, java.lang.Object p3) {
        }
        public void setText(java.lang.String p0) {
            this.text = p0;
        }
    }

    public static class AreaLabelBean implements java.io.Serializable {
        private int text;

        public void setCompoundDrawables(java.lang.Object p0, java.lang.Object p1, java.lang.String p2, java.lang.Object p3) {
        }
        public void setText(int p0) {
            this.text = p0;
        }
        public void setText(java.lang.String p0) {
            this.text = p0;
        }
    }

    public static class InputHelperBean implements java.io.Serializable {
        public void hideInputWindow() {
        }
    }

    public static class MinPriceInputBean implements java.io.Serializable {
        private java.lang.String text;

        public java.lang.String getText() {
            return text;
        }
    }

    public static class MaxPriceInputBean implements java.io.Serializable {
        private java.lang.String text;

        public java.lang.String getText() {
            return text;
        }
    }

    public static class ThirdAdapterBean implements java.io.Serializable {
        private int selectedPosition;
        private java.lang.String data;

        public void setSelectedPosition(int p0) {
            this.selectedPosition = p0;
        }
        public void setData(java.lang.String p0) {
            this.data = p0;
        }
    }

    public static class PrimaryAdapterBean implements java.io.Serializable {
        private int selectedPosition;

        public void setSelectedPosition(int p0) {
            this.selectedPosition = p0;
        }
        public void setData(void p0) {
            this.data = p0;
        }
    }

    public static class SecondaryAdapterBean implements java.io.Serializable {
        private int selectedPosition;

        public void setSelectedPosition(int p0) {
            this.selectedPosition = p0;
        }
        public void setData(void p0) {
            this.data = p0;
        }
    }

    public static class DistrictLabelBean implements java.io.Serializable {
        private java.lang.String text;

        public void setCompoundDrawables(java.lang.Object p0, java.lang.Object p1, java.lang.String p2, java.lang.Object p3) {
        }
        public java.lang.String getText() {
            return text;
        }
        public void setText(java.lang.String p0) {
            this.text = p0;
        }
    }
}
