/*
 * Binds item_house_asset rows and keeps the selection as a set of asset ids separate from the row
 * views, so a reused row's box is set again from the set on each bind. Box clicks update the set
 * and call notifyAllChecked. selectAll, unselectAll and the edit mode switches change the set and
 * redraw, but they do not call the callback. Leaving edit mode clears the selection.
 */
package com.torneza.android.asset.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.asset.model.AssetListBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The owner's assets; in edit mode each row has a check box, and the callback hears when the
 * selection becomes or stops being the whole list.
 */
public class HouseAssetAdapter extends BaseListAdapter<AssetListBean> {
    private final AllCheckedCallback allCheckedCallback;
    /**
     * Insertion-ordered, so getSelectedIds lists ids in the order they were ticked or added.
     */
    private final Set<String> selectedIds = new LinkedHashSet<>();
    private boolean editMode;

    public HouseAssetAdapter(Context context, AllCheckedCallback allCheckedCallback) {
        super(context);
        this.allCheckedCallback = allCheckedCallback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_house_asset, parent, false);
        }
        final AssetListBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_asset_community)).setText(bean.getCommunity_name());
        ((TextView) convertView.findViewById(R.id.tv_asset_desc)).setText(bean.getHouse_desc());
        ((TextView) convertView.findViewById(R.id.tv_asset_price)).setText(bean.getPrice_desc());
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_asset_select);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Set from selectedIds on every bind, since a reused row may still show another asset's
        // state.
        checkBox.setChecked(selectedIds.contains(bean.getAsset_id()));
        // A click listener rather than a checked-change listener, so the setChecked call above is
        // not taken as the user's tick.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    selectedIds.add(bean.getAsset_id());
                } else {
                    selectedIds.remove(bean.getAsset_id());
                }
                notifyAllChecked();
            }
        });
        return convertView;
    }

    private void notifyAllChecked() {
        if (allCheckedCallback == null) {
            return;
        }
        // All checked means as many selected ids as items, and an empty list never counts: 3 items
        // with 3 ids calls onAllChecked, while 2 of 3 calls onAllUnchecked.
        if (!items.isEmpty() && selectedIds.size() == items.size()) {
            allCheckedCallback.onAllChecked();
        } else {
            allCheckedCallback.onAllUnchecked();
        }
    }

    public void selectAll() {
        for (AssetListBean bean : items) {
            selectedIds.add(bean.getAsset_id());
        }
        // Redraws so every visible box shows checked; the callback is not told.
        notifyDataSetChanged();
    }

    public void unselectAll() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public List<String> getSelectedIds() {
        // Returns a copy, so callers cannot change the selection through it.
        return new ArrayList<>(selectedIds);
    }

    public void enterEditMode() {
        editMode = true;
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        editMode = false;
        // Clearing here means the next edit mode starts with nothing selected.
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public interface AllCheckedCallback {
        void onAllChecked();

        void onAllUnchecked();
    }
}
