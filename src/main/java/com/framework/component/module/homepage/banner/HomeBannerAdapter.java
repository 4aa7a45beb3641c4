/*
 * Supplies banner pages from a list of image URLs. The page count is the list size, and each page
 * is a newly inflated image view that loads the URL at its position, with a default banner
 * drawable passed as the placeholder.
 */
package com.framework.component.module.homepage.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dev.framework.widget.banners.BannerPagerAdapter;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.List;

/**
 * 轮播图适配器
 */
public class HomeBannerAdapter extends BannerPagerAdapter {
    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show here. It
     * must not be null, or getRealCount throws.
     */
    private final List<String> urls;

    public HomeBannerAdapter(Context context, List<String> urls) {
        super(context);
        this.urls = urls;
    }

    @Override
    public int getRealCount() {
        return urls.size();
    }

    @Override
    protected View createItemView(ViewGroup container, int position) {
        // The layout's root must be an LLImageView or the cast throws, and position must be below
        // urls.size().
        LLImageView imageView = (LLImageView) UIUtils.inflateView(R.layout.item_banner_imageview);
        imageView.loadUrlWithPlaceHolder(urls.get(position), R.drawable.img_default_home_banner);
        return imageView;
    }
}
