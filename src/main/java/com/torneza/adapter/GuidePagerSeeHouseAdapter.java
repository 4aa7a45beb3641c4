/*
 * Supplies a ViewPager with three illustrated pages, each showing an image, a title and a
 * description. The page at position i reads index i of all three resource arrays, so the arrays
 * must stay aligned and equally long. As in a standard PagerAdapter, the inflated view is both
 * added to the container and returned as the page key, and destroyItem removes it again.
 */
package com.torneza.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;

/**
 * 引导页滑动图片适配器
 */
public class GuidePagerSeeHouseAdapter extends PagerAdapter {

    /**
     * getCount uses only this array's length, so titles and descriptions need at least as many
     * entries, or instantiateItem throws ArrayIndexOutOfBoundsException.
     */
    private int[] images = new int[]{R.drawable.icon_see_guide_1, R.drawable.icon_see_guide_2, R.drawable.icon_see_guide_3};
    /**
     * Entry i is the title for page i and pairs with descriptions[i]; reordering one array without
     * the other mismatches the text.
     */
    private int[] titles = new int[]{R.string.guide_seehouse_title_1, R.string.guide_seehouse_title_3, R.string.guide_seehouse_title_2};
    private int[] descriptions = new int[]{R.string.guide_seehouse_description_1, R.string.guide_seehouse_description_3, R.string.guide_seehouse_description_2};

    @Override
    public int getCount() {
        return images == null ? 0 : images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_guide_see_house, container, false);
        ImageView logo = (ImageView) itemView.findViewById(R.id.iv_logo);
        TextView seehouseTitle = (TextView) itemView.findViewById(R.id.tv_seehouse_title);
        TextView seehouseDescription = (TextView) itemView.findViewById(R.id.tv_seehouse_description);
        // Example: position 1 shows images[1], titles[1] and descriptions[1].
        logo.setImageResource(images[position]);
        seehouseTitle.setText(titles[position]);
        seehouseDescription.setText(descriptions[position]);
        // Adding the page to the container is required before returning it; destroyItem removes
        // the same view.
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;
    }

}
