/*
 * Supplies a ViewPager with three full-size image pages for an intro slideshow. Each page is
 * inflated when the pager asks for it, gets its image by position, and is added to the container.
 * The page view itself is the key returned to the pager, which is why isViewFromObject compares by
 * identity and destroyItem can remove it directly. Only the last page shows its button, and that
 * button forwards taps to the listener given at construction.
 */
package com.torneza.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.android.R;

/**
 * 引导页滑动图片适配器
 */
public class GuidePagerAdapter extends PagerAdapter {

    /**
     * Page order and count come from this array: getCount returns its length, so adding a drawable
     * here adds a page.
     */
    private int[] images = new int[]{R.drawable.icon_slide1, R.drawable.icon_slide2, R.drawable.icon_slide3};
    private View.OnClickListener clickListener;

    public GuidePagerAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so reference equality is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_guide_pager, container, false);
        ImageView button = (ImageView) itemView.findViewById(R.id.btn_see_house);
        ImageView logo = (ImageView) itemView.findViewById(R.id.iv_logo);
        logo.setImageResource(images[position]);
        // 只在最后一页显示按钮
        if (position == getCount() - 1) {
            button.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the image sits in the same
            // place on every page.
            button.setVisibility(View.INVISIBLE);
        }
        // Set on every page, but an INVISIBLE view gets no taps, so only the last page's button
        // can fire it.
        button.setOnClickListener(clickListener);
        // PagerAdapter requires the page to be added to the container here; destroyItem undoes
        // this.
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;
    }

}
