/*
 * Its data pairs an appointment's BasicInfo, reused from the order-detail type, with that
 * appointment's HouseListBean list.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;

import java.util.List;

public class HouseShowingHouseListResult extends BaseResultInfo {

    public HouseList data;

    public static class HouseList {
        public HouseShowingOrderDetailResult.OrderDetail.BasicInfo basic_info;
        public List<HouseListBean> list;
    }
}
