/*
 * Supplies the banner pager with one centre-cropped image view per URL in the list it is given;
 * the page count is the list size, and each page loads its URL with a large default drawable as
 * its placeholder.
 */
package com.module.house.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dev.framework.widget.banners.BannerPagerAdapter;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;

import java.util.List;

public class CommunityDetailBannerAdapter extends BannerPagerAdapter {

    private final List<String> imageUrls;

    public CommunityDetailBannerAdapter(Context context, List<String> imageUrls) {
        super(context);
        this.imageUrls = imageUrls;
    }

    @Override
    public int getRealCount() {
        return imageUrls.size();
    }

    @Override
    protected View createItemView(ViewGroup container, int position) {
        LLImageView itemView = new LLImageView(context);
        itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Indexes the list directly, so position must be below getRealCount().
        itemView.loadUrlWithPlaceHolder(imageUrls.get(position), R.drawable.img_default_big);
        return itemView;
    }

}
