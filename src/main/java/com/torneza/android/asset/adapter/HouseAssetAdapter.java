package com.torneza.android.asset.adapter;

import com.torneza.android.asset.activity.HouseAssetManageListActivity;
import java.io.Serializable;
import java.util.List;

public class HouseAssetAdapter {
    public HouseAssetAdapter(HouseAssetManageListActivity houseAssetManageListActivity, HouseAssetAdapter.AllCheckedCallback allCheckedCallback) {
    }
    public void onAllChecked() {
    }
    public void onAllUnchecked() {
    }
    public String selectAll() {
        return null;
    }
    public void unselectAll() {
    }
    public List<String> getSelectedIds() {
        return null;
    }
    public HouseAssetAdapter.ItemBean getItem(int value) {
        return null;
    }
    public void enterEditMode() {
    }
    public void exitEditMode() {
    }

    public static class ItemBean implements Serializable {
        private String asset_id;

        public String getAsset_id() {
            return asset_id;
        }
    }

    public interface AllCheckedCallback {
    }
}
