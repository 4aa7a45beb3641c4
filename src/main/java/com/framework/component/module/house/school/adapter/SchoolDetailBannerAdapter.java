/*
 * Turns a list of school photos into banner pages: getRealCount reports the list size, and
 * createItemView builds one center-cropped image view per index that loads that photo's URL over a
 * default placeholder.
 */
package com.framework.component.module.house.school.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dev.framework.widget.banners.BannerPagerAdapter;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.house.school.bean.SchoolDetailImage;
import com.cydetec.sh.android.R;

import java.util.List;

public class SchoolDetailBannerAdapter extends BannerPagerAdapter {


    /**
     * Kept by reference, so later changes to the caller's list change both the count and the pages
     * built.
     */
    private final List<SchoolDetailImage> images;

    public SchoolDetailBannerAdapter(Context context, List<SchoolDetailImage> list) {
        super(context);
        images = list;
    }

    @Override
    public int getRealCount() {
        return images.size();
    }

    @Override
    protected View createItemView(ViewGroup viewGroup, int i) {
        LLImageView view = new LLImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.loadUrlWithPlaceHolder(images.get(i).photoUrl, R.drawable.img_default_big);
        return view;
    }
}
