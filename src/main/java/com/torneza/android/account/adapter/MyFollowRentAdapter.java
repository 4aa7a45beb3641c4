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
    public com.torneza.android.account.adapter.MyFollowRentAdapter.SelectedCodesBean getSelectedCodes() {
        return null;
    }
    public void clearSelection() {
    }
    public com.torneza.android.account.adapter.MyFollowRentAdapter.ItemsBean getItems() {
        return null;
    }
    public void notifyDataSetChanged() {
    }

    public static class SelectedCodesBean implements java.io.Serializable {
        private boolean empty;

        public void size() {
        }
        public boolean isEmpty() {
            return empty;
        }
    }

    public static class ItemsBean implements java.io.Serializable {
        public int size() {
            return 0;
        }
        public com.torneza.android.rentalhouse.bean.RentalItemBean get(int p0) {
            return null;
        }
    }
}
