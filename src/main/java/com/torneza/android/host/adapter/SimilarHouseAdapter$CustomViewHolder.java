/*
 * Shows one similar house on sale in a RecyclerView row. Each onBind loads the cover, shows the
 * tag only when one is present, hides the community line, and sets the title and both prices. It
 * then styles the unit-price line by whether the total price is empty. The unit-price style is
 * read from the layout once and restored later, because holders are reused across items. Finally,
 * onBind marks the row with the adapter's analytics view id and sets a click handler carrying the
 * item.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.android.R;
import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.common.widget.base.OnRVItemLongClickListener;
import com.torneza.bean.SimilarHouseInSell;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

class SimilarHouseAdapter$CustomViewHolder extends BaseViewHolder<SimilarHouseInSell> {

    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_community)
    TextView mTvCommunity;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_unit_price)
    TextView mTvUnitPrice;
    final SimilarHouseAdapter adapter;
    /**
     * These hold the unit-price color, size in pixels and padding as the layout first gave them;
     * they stay null or zero until the first bind.
     */
    private ColorStateList mUnitPriceColors;
    private float mUnitPriceSize;
    private int[] mUnitPricePadding;

    public SimilarHouseAdapter$CustomViewHolder(SimilarHouseAdapter adapter, Context context, ViewGroup parent, int resId) {
        super(context, parent, resId);
        this.adapter = adapter;
    }

    @Override
    protected void onBind(final SimilarHouseInSell sell, final int position, int viewType, final OnRVItemClickListener listener, OnRVItemLongClickListener longClickListener) {
        LJImageLoader.getInstance().loadUrl(sell.getCover_pic(), mIvPic);
        // Visibility is set in both branches because a reused row may still show the previous
        // item's tag.
        if (TextUtils.isEmpty(sell.getTag())) {
            mTvType.setVisibility(View.GONE);
        } else {
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText(sell.getTag());
        }
        mTvDesc.setText(sell.getTitle());
        mTvCommunity.setVisibility(View.GONE);
        mTvTotalPrice.setText(sell.getPrice());
        mTvUnitPrice.setText(sell.getUnit_price());
        // The style is captured on the first bind, before either branch below changes the view, so
        // the saved values are the layout's own.
        if (mUnitPriceColors == null) {
            mUnitPriceColors = mTvUnitPrice.getTextColors();
            mUnitPriceSize = mTvUnitPrice.getTextSize();
            mUnitPricePadding = new int[]{mTvUnitPrice.getPaddingLeft(), mTvUnitPrice.getPaddingTop(),
                    mTvUnitPrice.getPaddingRight(), mTvUnitPrice.getPaddingBottom()};
        }
        // With no total price, the unit-price line turns color B6 at 16 sp with no padding; the
        // one-argument setTextSize takes sp units.
        if (TextUtils.isEmpty(sell.getPrice())) {
            mTvUnitPrice.setTextColor(getContext().getResources().getColor(R.color.B6));
            mTvUnitPrice.setTextSize(16);
            mTvUnitPrice.setPadding(0, 0, 0, 0);
        } else {
            mTvUnitPrice.setTextColor(mUnitPriceColors);
            // getTextSize returned pixels, so the saved size is restored in pixel units; the plain
            // float overload would read a saved 42 px as 42 sp.
            mTvUnitPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, mUnitPriceSize);
            mTvUnitPrice.setPadding(mUnitPricePadding[0], mUnitPricePadding[1], mUnitPricePadding[2], mUnitPricePadding[3]);
        }
        // The row is marked with the adapter's analytics view id on every bind, so a recycled row
        // carries the current value.
        LJAnalyticsUtils.setViewId(itemView, adapter.getViewId());
        // A new listener on each bind ties the click to the item and position shown now, not to
        // the item the recycled row held before.
        itemView.setOnClickListener(new SimilarHouseAdapter$CustomViewHolder$1(this, listener, sell, position));
    }
}
