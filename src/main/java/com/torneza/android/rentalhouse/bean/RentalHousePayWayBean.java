package com.torneza.android.rentalhouse.bean;

public class RentalHousePayWayBean implements java.io.Serializable {
    public java.lang.String name;
    public java.util.List<com.torneza.android.rentalhouse.bean.RentalHousePayWayBean.ListBean> list;


    public static class ListBean implements java.io.Serializable {
        public java.lang.String title;
        public java.lang.String price;
        public java.lang.String desc;

    }
}
