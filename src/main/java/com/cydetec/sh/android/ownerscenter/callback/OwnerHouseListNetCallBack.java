/*
 * Takes the owner's house list result and updates the list screen's root view. A non-empty result
 * fills list_recy with a new adapter; an empty or missing one clears the list and shows the shared
 * owner empty view inside ll_no_data. A load error shows the no-network view, and nothing is
 * touched once the activity is finishing.
 */
package com.cydetec.sh.android.ownerscenter.callback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.LoadCallBackListener;
import com.cydetec.sh.android.ownerscenter.activity.OwnerHouseListActivity;
import com.cydetec.sh.android.ownerscenter.adapter.OwnerHouseListAdapterV2;
import com.cydetec.sh.android.ownerscenter.bean.OwnerHouseListItemResultInfoV2;
import com.cydetec.sh.android.utils.Utils;

/**
 * The owner's house list answer for the list screen: the houses show, or the owners' "no house
 * yet" view, or the no-network view.
 */
public class OwnerHouseListNetCallBack implements LoadCallBackListener<OwnerHouseListItemResultInfoV2> {

    private final View view;
    private final OwnerHouseListActivity activity;

    public OwnerHouseListNetCallBack(View view, OwnerHouseListActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onLoadSuccess(OwnerHouseListItemResultInfoV2 result) {
        if (activity.isFinishing()) return;
        if (result != null && result.result != null && !result.result.isEmpty()) {
            Utils.setLoadComplete(view);
            RecyclerView list = (RecyclerView) view.findViewById(R.id.list_recy);
            // A new layout manager and adapter are set on each success, replacing whatever the
            // list showed before.
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new OwnerHouseListAdapterV2(result, activity));
            return;
        }
        Utils.setLoadComplete(view);
        ((RecyclerView) view.findViewById(R.id.list_recy)).setAdapter(null);
        View box = view.findViewById(R.id.ll_no_data);
        View owner = Utils.noDataLayout_owner;
        // If the box is not a ViewGroup or the shared view is null, the list is still cleared but
        // no empty view appears.
        if (box instanceof ViewGroup && owner != null) {
            // noDataLayout_owner is one shared view that may already sit in another parent; it is
            // detached first because addView rejects a view that has a parent.
            if (owner.getParent() instanceof ViewGroup) ((ViewGroup) owner.getParent()).removeView(owner);
            ((ViewGroup) box).addView(owner);
            box.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadError() {
        if (!activity.isFinishing()) Utils.showViewNoNet(view);
    }
}
