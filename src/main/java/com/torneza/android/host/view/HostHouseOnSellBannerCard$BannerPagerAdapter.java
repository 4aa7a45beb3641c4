/*
 * Supplies one image view per banner to the card's pager. instantiateItem builds a center-cropped
 * ImageView, loads the banner picture through LJImageLoader using the URL from
 * ImageUtil.getSizedImageUrl with 720 and 290 and a placeholder, then tags the view with its
 * banner bean and attaches the shared click listener that reads that tag. destroyItem removes the
 * same view, and isViewFromObject compares by identity because the view itself is the page key.
 */
package com.torneza.android.host.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.bean.ApiBean.HostManageHouseDetailBean$BannerBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.ImageUtil;

import java.util.List;

class HostHouseOnSellBannerCard$BannerPagerAdapter extends PagerAdapter {
    private View.OnClickListener clickListener;
    /**
     * Held by reference, so getCount reports the list's current size and position indexes straight
     * into it.
     */
    private List<HostManageHouseDetailBean$BannerBean> banners;

    HostHouseOnSellBannerCard$BannerPagerAdapter(List<HostManageHouseDetailBean$BannerBean> banners, View.OnClickListener clickListener) {
        super();
        this.banners = banners;
        this.clickListener = clickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built for every call; views are not reused across pages.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LJImageLoader.getInstance().loadUrlWithOptions(ImageUtil.getSizedImageUrl(this.banners.get(position).pic_url
                , 720, 290), imageView,
                new ImageOptions().setPlaceholder(2130837998));
        // The click listener reads this tag to find the banner's detail URL.
        imageView.setTag(this.banners.get(position));
        imageView.setOnClickListener(this.clickListener);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
