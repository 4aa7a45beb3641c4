package com.torneza.android.asset.adapter;

public class HouseAssetAdapter {
    public HouseAssetAdapter(com.torneza.android.asset.activity.HouseAssetManageListActivity p0, com.torneza.android.asset.adapter.HouseAssetAdapter.AllCheckedCallback p1) {
    }
    public void onAllChecked() {
    }
    public void onAllUnchecked() {
    }
    public java.lang.String selectAll() {
        return null;
    }
    public void unselectAll() {
    }
    public java.util.List<java.lang.String> getSelectedIds() {
        return null;
    }
    public com.torneza.android.asset.adapter.HouseAssetAdapter.ItemBean getItem(int p0) {
        return null;
    }
    public void enterEditMode() {
    }
    public void exitEditMode() {
    }

    public static class ItemBean implements java.io.Serializable {
        private java.lang.String asset_id;

        public java.lang.String getAsset_id() {
            return asset_id;
        }
    }

    public interface AllCheckedCallback {
    }
}
