package com.torneza.android.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.rentalhouse.adapter.NewRentalHouseListAdapter;
import com.torneza.android.rentalhouse.bean.RentalItemBean;
import com.torneza.itf.IFollowListListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The followed rental houses. In a selection mode (mode other than 0) a tap on a row checks or
 * unchecks it; checked rows show selected, and the listener hears the checked count and whether
 * all rows are checked. The checked house codes are what the list deletes.
 */
public class MyFollowRentAdapter extends NewRentalHouseListAdapter {

    private final IFollowListListener listener;
    private final Set<String> selected = new LinkedHashSet<String>();
    private int mode;

    public MyFollowRentAdapter(Context context, IFollowListListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (mode != 0) {
            view.setSelected(selected.contains(getItem(position).getHouseCode()));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(position);
                }
            });
        } else {
            view.setSelected(false);
            // Outside the selection mode the list's own item click opens the house.
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        return view;
    }

    public void toggleSelection(int position) {
        String code = getItem(position).getHouseCode();
        if (!selected.remove(code)) {
            selected.add(code);
        }
        notifyChecked();
    }

    public void selectAll() {
        for (RentalItemBean bean : getItems()) {
            selected.add(bean.getHouseCode());
        }
        notifyChecked();
    }

    public void clearSelection() {
        selected.clear();
        notifyChecked();
    }

    /** House codes of the checked rows, in the order they were checked. */
    public List<String> getSelectedCodes() {
        return new ArrayList<String>(selected);
    }

    private void notifyChecked() {
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCheckedNumChanged(selected.size());
            listener.onAllSelectChanged(!getItems().isEmpty() && selected.size() == getItems().size());
        }
    }
}
