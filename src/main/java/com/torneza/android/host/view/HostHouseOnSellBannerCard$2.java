/*
 * Keeps the indicator radio group in step with the banner pager: when a page is selected, the
 * radio button at the same index is checked. Scroll progress and scroll-state events are ignored.
 */
package com.torneza.android.host.view;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class HostHouseOnSellBannerCard$2 implements ViewPager.OnPageChangeListener {
    final HostHouseOnSellBannerCard card;

    HostHouseOnSellBannerCard$2(HostHouseOnSellBannerCard hostHouseOnSellBannerCard) {
        this.card = hostHouseOnSellBannerCard;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The null check covers a single banner, where bindBanners adds no buttons, and any index
        // beyond the group's child count.
        if (card.mRg.getChildAt(position) != null) {
            ((RadioButton) card.mRg.getChildAt(position)).setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
