package com.torneza.android.homepage.model;

import com.torneza.bean.HouseListBean;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class HomePageRecommendHouseListBean implements Serializable {
    public HomePageRecommendHouseListBean.DataBean data;


    public static class DataBean implements Serializable {
        public Collection nhActivity;
        public List<HouseListBean> houseList;

    }
}
