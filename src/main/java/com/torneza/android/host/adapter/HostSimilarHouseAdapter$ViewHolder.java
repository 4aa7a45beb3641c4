/*
 * Fills one similar-sale house card: cover image, optional tag badge, title, community, total
 * price and unit price, plus a click handler. When the total price is empty, the unit price view
 * is restyled. To undo that, the holder saves the view's original colour, size and padding on the
 * first bind and restores them for items that have a price.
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
import com.torneza.bean.ApiBean.HostManageHouseDetailBean;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

class HostSimilarHouseAdapter$ViewHolder extends BaseViewHolder<HostManageHouseDetailBean.SimilarSellBean.SellHouseBean> {
    @Bind(R.id.pic)
    ImageView mPic;
    @Bind(R.id.type)
    TextView mtype;
    @Bind(R.id.desc)
    TextView mDesc;
    @Bind(R.id.community)
    TextView mCommunity;
    @Bind(R.id.total)
    TextView mTotal;
    @Bind(R.id.unit)
    TextView mUnit;
    final HostSimilarHouseAdapter adapter;
    /**
     * Saved styling of mUnit, captured once per holder. Null colours mean nothing has been saved
     * yet.
     */
    private ColorStateList mUnitDefaultColors;
    private float mUnitDefaultSize;
    private int mUnitPadLeft, mUnitPadTop, mUnitPadRight, mUnitPadBottom;

    public HostSimilarHouseAdapter$ViewHolder(HostSimilarHouseAdapter adapter, Context context, ViewGroup parent, int res) {
        super(context, parent, res);
        this.adapter = adapter;
    }

    @Override
    protected void bindData(final HostManageHouseDetailBean.SimilarSellBean.SellHouseBean bean, final int position, int type,
            final OnRVItemClickListener listener, OnRVItemLongClickListener longListener) {
        // Loaded with plain loadUrl, so cover_pic is passed on without null-to-empty handling.
        LJImageLoader.getInstance().loadUrl(bean.cover_pic, this.mPic);
        // A null or empty tag hides the badge. Visibility is set on both branches so a recycled
        // card does not keep an old badge.
        if (TextUtils.isEmpty(bean.tag)) {
            this.mtype.setVisibility(View.GONE);
        } else {
            this.mtype.setVisibility(View.VISIBLE);
            this.mtype.setText(bean.tag);
        }
        this.mDesc.setText(bean.title);
        this.mCommunity.setText(bean.community_name);
        this.mTotal.setText(bean.price);
        this.mUnit.setText(bean.unit_price);
        // The capture runs before any override below, so the saved values are the layout's own and
        // never the empty-price styling from an earlier bind.
        if (this.mUnitDefaultColors == null) {
            this.mUnitDefaultColors = this.mUnit.getTextColors();
            this.mUnitDefaultSize = this.mUnit.getTextSize();
            this.mUnitPadLeft = this.mUnit.getPaddingLeft();
            this.mUnitPadTop = this.mUnit.getPaddingTop();
            this.mUnitPadRight = this.mUnit.getPaddingRight();
            this.mUnitPadBottom = this.mUnit.getPaddingBottom();
        }
        // The check is on price, not unit_price: a card with no total price shows its unit_price
        // in the alternate style.
        if (TextUtils.isEmpty(bean.price)) {
            this.mUnit.setTextColor(getContext().getResources().getColor(2131624062));
            // The one-argument setTextSize is in sp, so this is 16sp.
            this.mUnit.setTextSize(16.0F);
            this.mUnit.setPadding(0, 0, 0, 0);
        } else {
            this.mUnit.setTextColor(this.mUnitDefaultColors);
            // getTextSize returned pixels, so the size is restored with COMPLEX_UNIT_PX; the sp
            // overload would scale it a second time.
            this.mUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mUnitDefaultSize);
            this.mUnit.setPadding(this.mUnitPadLeft, this.mUnitPadTop, this.mUnitPadRight, this.mUnitPadBottom);
        }
        // A new listener is set on each bind so the click carries this bean and position. The
        // position is fixed at bind time and is not refreshed if items move without a rebind.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The middle argument is always 0 here.
                listener.onItemClick(bean, 0, position);
            }
        });
    }
}
