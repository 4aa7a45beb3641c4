package com.torneza.android.house.fragment;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.torneza.adapter.FilterListAdapter;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.bean.SearchHouseConditionsHistory;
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
    public FilterListAdapter priceAdapter;
    public ListView priceListView;
    public int roomGroupIndex;
    public int roomIndex;
    public FilterListAdapter roomAdapter;
    public ListView roomListView;
    public int filterType;
    public int sortIndex;
    public int areaIndex;
    public int orientationIndex;
    public int heatingTypeIndex;
    public ArrayList<Integer> labelIndexes;
    public ListView primaryListView;
    public ListView secondaryListView;
    public ListView thirdListView;
    public FilterListAdapter primaryAdapter;
    public FilterListAdapter secondaryAdapter;
    public FilterListAdapter thirdAdapter;
    public Button customPriceButton;
    public String[] priceNames;
    public EditText minPriceInput;
    public EditText maxPriceInput;
    public String[] roomNames;
    public BaseHouseListFilterFragment.RequestInfoBean requestInfo;
    public TextView priceLabel;
    public Drawable selectedDrawable;
    public Integer[][] priceValues;
    public Drawable normalDrawable;
    public BaseHouseListFilterFragment.FilterChangeListenerBean filterChangeListener;
    public TextView roomLabel;
    public String[] roomValues;
    public TextView areaLabel;
    public int yearIndex;
    public int floorIndex;
    public List<String> primaryNames;
    public List<List<String>> secondaryItems;
    public String labelSelected;
    public TextView districtLabel;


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

    public static class RequestInfoBean implements Serializable {
        public String min_price;
        public String max_price;
        public SearchHouseConditionsHistory conditionsHistory;
        public String room_count;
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
            public String room_count;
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
}
