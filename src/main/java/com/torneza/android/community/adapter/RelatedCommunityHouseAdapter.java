/*
 * Shows SimpleHouseListBean communities as rows inflated from item_similar_house, through the
 * BaseRVAdapter holder contract: onCreateHolder makes a CustomViewHolder and onBindData fills it.
 * Each bind loads the cover image and sets the community name, build year and unit price. The
 * ratio description label shows only when that text is non-empty. The same emptiness test picks
 * one of two analytics view ids, both tagged with the community id, and row taps go to the
 * supplied click listener.
 */
package com.torneza.android.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.android.R;
import com.torneza.android.common.widget.base.BaseRVAdapter;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.common.widget.base.OnRVItemLongClickListener;
import com.torneza.android.secondhouse.bean.newbean.SimpleHouseListBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

import java.util.HashMap;

public class RelatedCommunityHouseAdapter extends BaseRVAdapter<SimpleHouseListBean> {

    @Override
    protected BaseViewHolder<SimpleHouseListBean> onCreateHolder(Context context, ViewGroup parent) {
        return new CustomViewHolder(context, parent, R.layout.item_similar_house);
    }

    class CustomViewHolder extends BaseViewHolder<SimpleHouseListBean> {

        /**
         * One map per holder, reused on every bind. Each bind overwrites the community_id key
         * instead of allocating a new map.
         */
        private HashMap<String, String> analyticsParams = new HashMap<>();

        @Bind(R.id.pic)
        ImageView mPic;
        @Bind(R.id.type)
        TextView mtype;
        @Bind(R.id.community_name)
        TextView mCommunityName;
        @Bind(R.id.building_age)
        TextView mBuildingAge;
        @Bind(R.id.unit)
        TextView mUnit;

        public CustomViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        protected void onBindData(final SimpleHouseListBean bean, final int position, int orientation, final OnRVItemClickListener clickListener, OnRVItemLongClickListener longClickListener) {
            LJImageLoader.getInstance().loadUrl(bean.getCover_pic(), mPic);
            analyticsParams.put("community_id", bean.getCommunity_id());
            // A null or empty ratio description hides the label and also selects the other
            // analytics view id. So rows with and without the label are tagged differently.
            if (TextUtils.isEmpty(bean.getRatio_desc())) {
                mtype.setVisibility(View.GONE);
                LJAnalyticsUtils.setViewIdWithExtras(itemView, "zhoubianxiaoqu", analyticsParams);
            } else {
                mtype.setVisibility(View.VISIBLE);
                mtype.setText(bean.getRatio_desc());
                LJAnalyticsUtils.setViewIdWithExtras(itemView, "kanguogaixiaoqutuijian", analyticsParams);
            }
            mCommunityName.setText(bean.getCommunity_name());
            mBuildingAge.setText(bean.getBuilding_finish_year());
            mUnit.setText(bean.getUnit_price());

            // Each bind installs a new listener over the old one, so a recycled row reports its
            // current bean and position. The second argument passed is always 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(bean, 0, position);
                }
            });
        }

    }
}
