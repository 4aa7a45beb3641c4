/*
 * Shows one banner entry as a card sized from the width passed in. The constructor works out the
 * image size once and applies it to the item's layout params. bindData then fills the title and
 * subtitle and loads the picture at that same size into the background view. Keeping the size in
 * fields means every bind asks for an image that matches the card.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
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

class HostLJServiceImgAdapter$ImgViewHolder extends BaseViewHolder<HostMainBean.SellServiceBean.BannerBean> {

    @Bind(2131755197)
    TextView mTitle;
    @Bind(2131755701)
    TextView mDesc;
    @Bind(2131756127)
    ImageView mBg;

    private int imageWidth;
    private int imageHeight;

    HostLJServiceImgAdapter$ImgViewHolder(Context context, ViewGroup root, int layoutRes, int screenWidth) {
        super(context, root, layoutRes);
        // The 30 dp padding is converted to pixels and taken off the width; if 30 dp is 90 px, a
        // width of 1080 leaves 990 for the image.
        int padding = DensityUtil.dpToPx(30.0F);
        imageWidth = screenWidth - padding;
        // Multiplying before dividing keeps integer precision: 242 * 990 / 670 = 357.
        imageHeight = 242 * imageWidth / 670;

        // The card itself takes the computed width and height, so every item keeps the same
        // 670:242 width-to-height proportion.
        itemView.getLayoutParams().width = imageWidth;
        itemView.getLayoutParams().height = imageHeight;
    }

    @Override
    protected void bindData(HostMainBean.SellServiceBean.BannerBean data, int position, int itemCount, OnRVItemClickListener itemClickListener, OnRVItemLongClickListener longClickListener) {
        mTitle.setText(data.getTitle());
        mDesc.setText(data.getSubTitle());

        // The picture URL is requested at the card's pixel size, the same numbers used for the
        // layout params, with a placeholder drawable set in the options.
        LJImageLoader.getInstance().loadUrlWithOptions(ImageUtil.getSizedImageUrl(data.getPicUrl(), imageWidth, imageHeight),
                mBg, new ImageOptions().setPlaceholder(2130837997));
    }
}
