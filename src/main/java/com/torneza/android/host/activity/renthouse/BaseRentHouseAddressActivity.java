package com.torneza.android.host.activity.renthouse;

import com.torneza.android.host.adapter.HostHouseUnitAdapter;
import com.torneza.middlewarelibrary.base.BaseActivity;
import java.io.Serializable;

public class BaseRentHouseAddressActivity extends BaseActivity {
    public String titleText;
    public String searchEdit;
    public String manualInputView;
    public String hintText;
    public BaseRentHouseAddressActivity.ListViewBean listView;
    public BaseRentHouseAddressActivity.EmptyViewBean emptyView;


    public static class ListViewBean implements Serializable {
        private HostHouseUnitAdapter adapter;
        private RentHouseUnitActivity onItemClickListener;
        private int visibility;

        public void setAdapter(HostHouseUnitAdapter adapter) {
            this.adapter = adapter;
        }
        public void setOnItemClickListener(RentHouseUnitActivity onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }
    }

    public static class EmptyViewBean implements Serializable {
        private int visibility;

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }
    }
}
