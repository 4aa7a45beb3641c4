/*
 * Feeds a RecyclerView of the owner's published houses from resultInfo.result. Every row is an
 * OwnerHouseListAllHolder. Binding shows the ll_house_not_pass header only on the first row of a
 * run of 已失效 rows, then hands the item to the holder and refreshes it. setResultInfo swaps the
 * whole result and redraws every row.
 */
package com.cydetec.sh.android.ownerscenter.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.holder.BaseRecyclerHolder;
import com.cydetec.sh.android.ownerscenter.bean.OwnerHouseListItemResultInfo;
import com.cydetec.sh.android.ownerscenter.bean.OwnerHouseListItemResultInfoV2;
import com.cydetec.sh.android.ownerscenter.holder.OwnerHouseListAllHolder;

import java.util.List;

/**
 * 业主中心已发布房源列表
 */
public class OwnerHouseListAdapterV2 extends RecyclerView.Adapter {

    /**
     * Public and read directly. result must be non-null, because getItemCount and bindHolder
     * dereference it.
     */
    public OwnerHouseListItemResultInfoV2 resultInfo;
    private Activity activity;

    public OwnerHouseListAdapterV2(OwnerHouseListItemResultInfoV2 resultInfo, Activity activity) {
        this.resultInfo = resultInfo;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseRecyclerHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void reset() {

    }

    public void release() {
    }

    public BaseRecyclerHolder createHolder(ViewGroup parent, int viewType) {
        // The same holder type is created whatever viewType is, and parent is not passed on.
        return new OwnerHouseListAllHolder(null, activity, OwnerHouseListAdapterV2.this);
    }

    public void bindHolder(BaseRecyclerHolder holder, int position) {
        View view = holder.itemView;
        List<OwnerHouseListItemResultInfo> list = resultInfo.result;

        // Example: statuses A, 已失效, 已失效 give the header on row 1 only, since row 2 follows a row
        // with the same status. At position 0 with another status, the else branch stops at its
        // first test, so index -1 is never read.
        if (position == 0 && list.get(position).status.equals("已失效")) {
            view.findViewById(R.id.ll_house_not_pass).setVisibility(View.VISIBLE);
        } else {
            if (list.get(position).status.equals("已失效") && !list.get(position - 1).status.equals("已失效")) {
                view.findViewById(R.id.ll_house_not_pass).setVisibility(View.VISIBLE);
            } else {
                // Rows are recycled, so the header must be hidden explicitly or a reused view
                // would keep it.
                view.findViewById(R.id.ll_house_not_pass).setVisibility(View.GONE);
            }
        }

        holder.setData(resultInfo.result.get(position));
        holder.refresh();
    }


    @Override
    public int getItemCount() {
        return resultInfo.result.size();
    }


    public void setResultInfo(OwnerHouseListItemResultInfoV2 value) {
        this.resultInfo = value;
        notifyDataSetChanged();
    }
}
