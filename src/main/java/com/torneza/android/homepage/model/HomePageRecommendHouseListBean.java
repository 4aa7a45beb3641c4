package com.torneza.android.homepage.model;

public class HomePageRecommendHouseListBean implements java.io.Serializable {
    public com.torneza.android.homepage.model.HomePageRecommendHouseListBean.DataBean data;


    public static class DataBean implements java.io.Serializable {
        public java.util.Collection nhActivity;
        public java.util.List<com.torneza.bean.HouseListBean> houseList;

    }
}
