package com.torneza.android.house.fragment;

import com.torneza.adapter.FilterListAdapter;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.middlewarelibrary.base.BaseFragment;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseHouseListFilterFragment extends BaseFragment {
    public int curFirst;
    public int curSecond;
    public int curThird;
    public BaseHouseListFilterFragment.CityInfoBean cityInfo;
    public int groupIndex;
    public int priceGroupIndex;
    public int priceIndex;
    public BaseHouseListFilterFragment.PriceAdapterBean priceAdapter;
    public BaseHouseListFilterFragment.PriceListViewBean priceListView;
    public int roomGroupIndex;
    public int roomIndex;
    public BaseHouseListFilterFragment.RoomAdapterBean roomAdapter;
    public BaseHouseListFilterFragment.RoomListViewBean roomListView;
    public int filterType;
    public int sortIndex;
    public int areaIndex;
    public int orientationIndex;
    public int heatingTypeIndex;
    public ArrayList<Integer> labelIndexes;
    public BaseHouseListFilterFragment.PrimaryListViewBean primaryListView;
    public BaseHouseListFilterFragment.SecondaryListViewBean secondaryListView;
    public BaseHouseListFilterFragment.ThirdListViewBean thirdListView;
    public FilterListAdapter primaryAdapter;
    public FilterListAdapter secondaryAdapter;
    public FilterListAdapter thirdAdapter;
    public BaseHouseListFilterFragment.CustomPriceButtonBean customPriceButton;
    public BaseHouseListFilterFragment.PriceNamesBean priceNames;
    public BaseHouseListFilterFragment.MinPriceInputBean minPriceInput;
    public BaseHouseListFilterFragment.MaxPriceInputBean maxPriceInput;
    public String[] roomNames;
    public BaseHouseListFilterFragment.RequestInfoBean requestInfo;
    public BaseHouseListFilterFragment.PriceLabelBean priceLabel;
    public String selectedDrawable;
    public BaseHouseListFilterFragment.PriceValuesBean priceValues;
    public String normalDrawable;
    public BaseHouseListFilterFragment.FilterChangeListenerBean filterChangeListener;
    public BaseHouseListFilterFragment.RoomLabelBean roomLabel;
    public int[] roomValues;
    public BaseHouseListFilterFragment.AreaLabelBean areaLabel;
    public int yearIndex;
    public int floorIndex;
    public List<String> primaryNames;
    public List<List<String>> secondaryItems;
    public String labelSelected;
    public BaseHouseListFilterFragment.DistrictLabelBean districtLabel;


    public static class CityInfoBean implements Serializable {
        public List<BaseHouseListFilterFragment.CityInfoBean.DistrictBean> district;
        public List<CitySubwayInfo> subway_line;


        public static class DistrictBean implements Serializable {
            public String district_name;
            public String district_id;
            public List<BaseHouseListFilterFragment.CityInfoBean.DistrictBean.BizcircleBean> bizcircle;


            public static class BizcircleBean implements Serializable {
                public String bizcircle_name;
                public String bizcircle_id;

            }
        }
    }

    public static class PriceAdapterBean implements Serializable {
        private int selectedPosition;
        private List<BaseHouseListFilterFragment.PriceNamesBean> data;

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
        public void setData(List<BaseHouseListFilterFragment.PriceNamesBean> data) {
            this.data = data;
        }
    }

    public static class PriceListViewBean implements Serializable {
        private int selection;
        private HouseListFilterFragment onItemClickListener;
        private BaseHouseListFilterFragment.PriceAdapterBean adapter;

        public void setSelection(int selection) {
            this.selection = selection;
        }
        public void setOnItemClickListener(HouseListFilterFragment onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
        public void setAdapter(BaseHouseListFilterFragment.PriceAdapterBean adapter) {
            this.adapter = adapter;
        }
    }

    public static class RoomAdapterBean implements Serializable {
        private int selectedPosition;
        private List<String> data;

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
        public void setData(List<String> data) {
            this.data = data;
        }
    }

    public static class RoomListViewBean implements Serializable {
        private int selection;
        private HouseListFilterFragment onItemClickListener;
        private BaseHouseListFilterFragment.RoomAdapterBean adapter;

        public void setSelection(int selection) {
            this.selection = selection;
        }
        public void setOnItemClickListener(HouseListFilterFragment onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
        public void setAdapter(BaseHouseListFilterFragment.RoomAdapterBean adapter) {
            this.adapter = adapter;
        }
    }

    public static class PrimaryListViewBean implements Serializable {
        private HouseListFilterFragment onItemClickListener;
        private FilterListAdapter adapter;
        private int selection;

        public void setOnItemClickListener(HouseListFilterFragment onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
        public void setAdapter(FilterListAdapter adapter) {
            this.adapter = adapter;
        }
        public void setSelection(int selection) {
            this.selection = selection;
        }
    }

    public static class SecondaryListViewBean implements Serializable {
        private HouseListFilterFragment onItemClickListener;
        private FilterListAdapter adapter;
        private int visibility;
        private int selection;

        public void setOnItemClickListener(HouseListFilterFragment onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
        public void setAdapter(FilterListAdapter adapter) {
            this.adapter = adapter;
        }
        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }
        public void setSelection(int selection) {
            this.selection = selection;
        }
    }

    public static class ThirdListViewBean implements Serializable {
        private HouseListFilterFragment onItemClickListener;
        private FilterListAdapter adapter;
        private int selection;

        public void setOnItemClickListener(HouseListFilterFragment onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
        public void setAdapter(FilterListAdapter adapter) {
            this.adapter = adapter;
        }
        public void setSelection(int selection) {
            this.selection = selection;
        }
    }

    public static class CustomPriceButtonBean implements Serializable {
        private HouseListFilterFragment onClickListener;

        public void setOnClickListener(HouseListFilterFragment onClickListener) {
            this.onClickListener = onClickListener;
        }
    }

    public static class RequestInfoBean implements Serializable {
        public String min_price;
        public String max_price;
        public BaseHouseListFilterFragment.RequestInfoBean.ConditionsHistoryBean conditionsHistory;
        public int room_count;
        public List<String> tags;
        public String orientation;
        public int heating_type;
        public int min_house_year;
        public int max_house_year;
        public int floor_level;
        public String decoration;
        public String sort;
        public int is_history;
        public int is_suggestion;
        public String group_type;
        public String district_id;
        public String bizcircle_id;
        public String max_latitude;
        public String max_longitude;
        public String min_latitude;
        public String min_longitude;
        public int is_subway_house;
        public String subway_line_id;
        public String subway_line_name;
        public String subway_station_id;
        public String community_id;
        public String channel;
        public String query_str;
        public int house_code;
        public int school_level;
        public int property_type;
        public int building_type;
        public int property_year_type;
        public int decoration_type;
        public String school_id;


        public static class ConditionsHistoryBean implements Serializable {
            public String min_price;
            public String max_price;
            public String price;
            public int room_count;
            public String room_countStr;
            public double min_area;
            public double max_area;
            public double area;
            public String orientation;
            public String orientationStr;
            public int min_house_year;
            public int max_house_year;
            public int house_year;
            public int floor_level;
            public String floor_levelStr;
            public List<String> tags;
            public List<String> tagStrs;
            public String decoration;
            public String decoration_str;
            public String group_type;
            public String district_name;
            public String district_id;
            public String bizcircle_name;
            public String bizcircle_id;
            public String subway_line_id;
            public String subway_line_name;
            public String subway_station_id;
            public String subway_station_name;

        }
    }

    public static class PriceLabelBean implements Serializable {
        private String text;

        public void setCompoundDrawables(Object value, Object value2, String value3, Object value4) {
        }
        public String getText() {
            return text;
        }
    }

    public static class PriceNamesBean implements Serializable {
    }

    public static class PriceValuesBean implements Serializable {
    }

    public static class FilterChangeListenerBean implements Serializable {
        public void onFilterChanged() {
        }
        public void onSubwayStationSelected(int value, int value2, CitySubwayInfo citySubwayInfo) {
        }
        public void onSubwayLineSelected(int value, CitySubwayInfo citySubwayInfo) {
        }
    }

    public static class RoomLabelBean implements Serializable {
        private String text;

        public void setCompoundDrawables(Object value, Object value2, String value3, Object value4) {
        }
        public void setText(String text) {
            this.text = text;
        }
    }

    public static class AreaLabelBean implements Serializable {
        private int text;

        public void setCompoundDrawables(Object value, Object value2, String value3, Object value4) {
        }
        public void setText(int text) {
            this.text = text;
        }
        public void setText(String text) {
            this.text = text;
        }
    }

    public static class MinPriceInputBean implements Serializable {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class MaxPriceInputBean implements Serializable {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class DistrictLabelBean implements Serializable {
        private String text;

        public void setCompoundDrawables(Object value, Object value2, String value3, Object value4) {
        }
        public String getText() {
            return text;
        }
        public void setText(String text) {
            this.text = text;
        }
    }
}
