package com.torneza.android.secondhouse.view.adapter;

public class CommunityFilterListAdapter {
    public CommunityFilterListAdapter(com.torneza.android.MyApplication p0) {
    }
    public void setType(java.lang.String p0) {
    }
    public void setOptions(java.util.List<com.torneza.android.secondhouse.bean.SecondHouseListBean.CommunityOptionsBean> p0) {
    }
    public void setAllChecked(boolean p0) {
    }
    public void notifyDataSetChanged() {
    }
    public void setItemChecked(int p0, boolean p1) {
    }

    public static class ItemHolder {
        public com.torneza.android.secondhouse.view.adapter.CommunityFilterListAdapter.ItemHolder.CheckBoxBean checkBox;


        public static class CheckBoxBean implements java.io.Serializable {
            private boolean checked;

            public java.lang.String toggle() {
                return null;
            }
            public boolean isChecked() {
                return checked;
            }
        }
    }
}
