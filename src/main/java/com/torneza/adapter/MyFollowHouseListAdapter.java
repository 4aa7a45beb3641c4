package com.torneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.adapter.houselist.BaseHouseSellingListAdapter;
import com.torneza.android.account.bean.ShareFollowBean;
import com.torneza.bean.HouseListBean;
import com.torneza.itf.IFollowListListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The followed houses. In a selection mode (mode other than 0) rows can be checked; checked rows
 * show selected, and the listener hears the checked count and whether all are checked. The
 * checked houses can be deleted or shared (with or without the user's notes).
 */
public class MyFollowHouseListAdapter extends BaseHouseSellingListAdapter {

    private final IFollowListListener listener;
    private final Set<String> selected = new LinkedHashSet<String>();
    private int mode;

    public MyFollowHouseListAdapter(Context context, IFollowListListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setSelected(mode != 0 && selected.contains(getItem(position).house_code));
        return view;
    }

    public void toggleSelection(int position) {
        String code = getItem(position).house_code;
        if (!selected.remove(code)) {
            selected.add(code);
        }
        notifyChecked();
    }

    public void selectAll() {
        for (HouseListBean bean : getItems()) {
            selected.add(bean.house_code);
        }
        notifyChecked();
    }

    public void clearSelection() {
        selected.clear();
        notifyChecked();
    }

    private void notifyChecked() {
        notifyDataSetChanged();
        if (listener != null) {
            listener.onCheckedNumChanged(selected.size());
            listener.onAllSelectChanged(!getItems().isEmpty() && selected.size() == getItems().size());
        }
    }

    /** House codes of the checked rows. */
    public Set<String> getSelectedItems() {
        return selected;
    }

    private List<HouseListBean> selectedBeans() {
        List<HouseListBean> beans = new ArrayList<HouseListBean>();
        for (HouseListBean bean : getItems()) {
            if (selected.contains(bean.house_code)) {
                beans.add(bean);
            }
        }
        return beans;
    }

    /** The checked houses with the user's notes. */
    public List<ShareFollowBean> getShareDetailList() {
        List<ShareFollowBean> list = new ArrayList<ShareFollowBean>();
        for (HouseListBean bean : selectedBeans()) {
            list.add(new ShareFollowBean(bean.house_code, bean.note));
        }
        return list;
    }

    /** The checked houses without notes. */
    public List<ShareFollowBean> getShareMapList() {
        List<ShareFollowBean> list = new ArrayList<ShareFollowBean>();
        for (HouseListBean bean : selectedBeans()) {
            list.add(new ShareFollowBean(bean.house_code));
        }
        return list;
    }

    /** The cover of the first checked house, for the share card. */
    public String getShareImageUrl() {
        List<HouseListBean> beans = selectedBeans();
        return beans.isEmpty() ? null : beans.get(0).cover_pic;
    }
}
