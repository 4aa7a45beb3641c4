package com.torneza.android.account.adapter;

public class MyFollowRentAdapter {
    public void setMode(int p0) {
    }
    public java.lang.String selectAll() {
        return null;
    }
    public int getCount() {
        return 0;
    }
    public java.util.List<java.lang.String> getSelectedCodes() {
        return null;
    }
    public void clearSelection() {
    }
    public java.util.List<com.torneza.android.rentalhouse.bean.RentalItemBean> getItems() {
        return null;
    }
    public void notifyDataSetChanged() {
    }
}
