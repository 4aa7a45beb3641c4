/*
 * Wraps recommended houses: new-house activities as HouseBean.NewHouseBean and a list of
 * HouseListBean, both held in public fields with no accessors.
 */
package com.torneza.android.homepage.model;

import com.torneza.bean.HouseListBean;
import java.io.Serializable;
import java.util.List;

public class HomePageRecommendHouseListBean implements Serializable {
    public HomePageRecommendHouseListBean.DataBean data;


    public static class DataBean implements Serializable {
        public List<HouseBean.NewHouseBean> nhActivity;
        public List<HouseListBean> houseList;

    }
}
