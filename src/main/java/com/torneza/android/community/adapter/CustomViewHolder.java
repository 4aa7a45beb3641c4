/*
 * Binds one frame list bean into a row: image, name, formatted count, area range and price. Each
 * bind also tags the row for analytics with the parameter map of its HouseTypeAdapter, which all
 * of that adapter's holders share. It then installs a click listener that carries this bean and
 * position.
 */
package com.torneza.android.community.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.android.R;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.common.widget.base.OnRVItemLongClickListener;
import com.torneza.android.community.model.bean.BuildingsBean.FrameBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.UIUtils;

class CustomViewHolder extends BaseViewHolder<FrameBean.FrameListBean> {
    @Bind(R.id.rl_house_type)
    RelativeLayout mRlHouseType;
    @Bind(R.id.iv_house)
    ImageView mIvHouse;
    @Bind(R.id.tv_house_count)
    TextView mTvHouseCount;
    @Bind(R.id.tv_houst_type_count)
    TextView mTvHoustTypeCount;
    @Bind(R.id.tv_area)
    TextView mTvArea;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    /**
     * Owning adapter, kept to reach its analytics map, which every holder of that adapter shares.
     */
    final HouseTypeAdapter adapter;

    CustomViewHolder(HouseTypeAdapter adapter, Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
        this.adapter = adapter;
    }

    @Override
    protected void bindData(FrameBean.FrameListBean bean, int position, int size, OnRVItemClickListener listener, OnRVItemLongClickListener onRVItemLongClickListener) {
        LJImageLoader.getInstance().loadUrl(bean.getPicUrl(), mIvHouse);
        mTvHouseCount.setText(bean.getName());

        // Each bind overwrites the shared map's title entry before tagging this row, so the map
        // holds the most recently bound name.
        adapter.analyticsParams.put("title", bean.getName());
        LJAnalyticsUtils.setViewIdWithExtras(itemView, "quanbuhuxing", adapter.analyticsParams);

        mTvHoustTypeCount.setText(String.format(UIUtils.getString(2131296624), bean.getFrameCount()));
        // The area string takes two arguments, minimum then maximum, while the count string above
        // takes one.
        mTvArea.setText(String.format(UIUtils.getString(2131296623), bean.getMinArea(), bean.getMaxArea()));
        mTvPrice.setText(bean.getMinSalePrice());

        this.mRlHouseType.setOnClickListener(new CustomViewHolderClickListener(this, listener, bean, position));
    }
}
