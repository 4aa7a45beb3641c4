/*
 * Pages through image URLs using plain center-cropped ImageViews. More than one URL gives
 * Integer.MAX_VALUE pages and a single URL gives one page, with each position mapped to a URL by
 * modulo. Each page's tag holds its URL index, so a shared click or long-click listener can tell
 * which image was tapped.
 */
package com.torneza.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

import java.util.List;

/**
 * 支持循环轮播图片。
 *
 * 轮播图从0开始.
 * getTag()--->轮播索引。
 *
 */
public class GalleryCommonAdapter extends PagerAdapter {

    private List<String> urls;
    private View.OnLongClickListener longClickListener;
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public GalleryCommonAdapter(List<String> data ){
        this.urls = data;
    }

    @Override
    public int getCount() {
        // A null list gives 0 pages. A non-empty list is needed once pages are created, because of
        // the modulo by its size.
        return urls != null ? urls.size() == 1 ? 1 :Integer.MAX_VALUE :0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(container.getContext());
        iv.setId(R.id.home_slider_image);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Example: with 4 URLs, page 10 gets tag 10 % 4 = 2 and shows the third URL.
        iv.setTag(position % urls.size());
        // Listeners have to be set before pages are created, because pages already built keep the
        // listener they were given.
        if (clickListener != null) {
            iv.setOnClickListener(clickListener);
        }
        if (longClickListener != null ) {
            iv.setOnLongClickListener(longClickListener);
        }
        LJImageLoader.getInstance().loadUrl(urls.get(position % urls.size()), iv);
        // -1, -1 is MATCH_PARENT in both directions, so the image fills the page.
        container.addView(iv,-1,-1);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        container.removeView((View) o);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
