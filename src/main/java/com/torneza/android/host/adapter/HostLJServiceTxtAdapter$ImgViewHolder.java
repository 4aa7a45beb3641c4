/*
 * Shows one banner entry as a text row with a small icon. bindData sets the title and subtitle,
 * loads the picture at a fixed 35 dp square and hides the divider under the last row. Unlike the
 * card holder, it sets no size of its own, so the row's size comes from its layout.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.android.common.widget.base.BaseViewHolder;
import com.torneza.android.common.widget.base.OnRVItemClickListener;
import com.torneza.android.common.widget.base.OnRVItemLongClickListener;
import com.torneza.android.host.model.newbean.HostMainBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;

class HostLJServiceTxtAdapter$ImgViewHolder extends BaseViewHolder<HostMainBean.SellServiceBean.BannerBean> {

    @Bind(2131755197)
    TextView mTitle;
    @Bind(2131755701)
    TextView mDesc;
    @Bind(2131756311)
    ImageView mBg;
    @Bind(2131755399)
    View mDivider;

    HostLJServiceTxtAdapter$ImgViewHolder(Context context, ViewGroup root, int layoutRes) {
        super(context, root, layoutRes);
    }

    @Override
    protected void bindData(HostMainBean.SellServiceBean.BannerBean data, int position, int itemCount, OnRVItemClickListener itemClickListener, OnRVItemLongClickListener longClickListener) {

        mTitle.setText(data.getTitle());
        mDesc.setText(data.getSubTitle());

        // Both dimensions are the same 35 dp converted to pixels, so the requested image is square
        // whatever the size of the source picture.
        LJImageLoader.getInstance().loadUrlWithOptions(ImageUtil.getSizedImageUrl(data.getPicUrl(),
                DensityUtil.dpToPx(35), DensityUtil.dpToPx(35)),
                mBg, new ImageOptions().setPlaceholder(2130837997));

        // Only the final row drops its divider: with 3 items, positions 0 and 1 show it and
        // position 2 uses GONE, so it takes no space.
        mDivider.setVisibility(position == itemCount - 1 ? View.GONE : View.VISIBLE);
    }
}
