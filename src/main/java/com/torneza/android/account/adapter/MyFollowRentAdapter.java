package com.torneza.android.account.adapter;

import com.torneza.android.rentalhouse.bean.RentalItemBean;
import java.util.List;

public class MyFollowRentAdapter {
    public void setMode(int mode) {
    }
    public String selectAll() {
        return null;
    }
    public int getCount() {
        return 0;
    }
    public List<String> getSelectedCodes() {
        return null;
    }
    public void clearSelection() {
    }
    public List<RentalItemBean> getItems() {
        return null;
    }
    public void notifyDataSetChanged() {
    }
}
