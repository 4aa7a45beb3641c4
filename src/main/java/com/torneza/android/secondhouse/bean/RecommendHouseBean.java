package com.torneza.android.secondhouse.bean;

import com.torneza.bean.HouseListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Houses recommended for the one the user looked at.
 */
public class RecommendHouseBean implements Serializable {
    public List<HouseListBean> list;

}
