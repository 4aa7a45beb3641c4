/*
 * Looks up the banner card's pager and indicator group by id and stores them on the card, failing
 * during bind if either view is missing; unbind clears both references. The card reaches bind
 * through ButterKnife.bind in initViews.
 */
package com.torneza.android.host.view;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.common.widget.viewpager.AutoScrollViewPager;

public class HostHouseOnSellBannerCard$$ViewBinder<T extends HostHouseOnSellBannerCard> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted description names the field in the error thrown when the view is absent or
        // has the wrong type.
        target.mViewPager = (AutoScrollViewPager) finder.castView((View) finder.findRequiredView(source, 2131755860, "field 'mViewPager'"), 2131755860, "field 'mViewPager'");
        target.mRg = (RadioGroup) finder.castView((View) finder.findRequiredView(source, 2131755223, "field 'mRg'"), 2131755223, "field 'mRg'");
    }

    @Override
    public void unbind(T target) {
        // Only the card's two fields are cleared; adapters and listeners already set on the pager
        // stay attached.
        target.mViewPager = null;
        target.mRg = null;
    }
}
