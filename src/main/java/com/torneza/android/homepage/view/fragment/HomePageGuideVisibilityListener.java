/*
 * Visibility callbacks for the sale-house guide: a() sets the fragment's shouldScrollToSale flag
 * and b() clears it, reaching the fragment through the runnable that created this listener.
 */
package com.torneza.android.homepage.view.fragment;

import com.blog.www.guideview.GuideBuilder;

class HomePageGuideVisibilityListener implements GuideBuilder.OnVisibilityChangedListener {
    final HomePageGuideRunnable outer;
    HomePageGuideVisibilityListener(HomePageGuideRunnable guideRunnable) {
        outer = guideRunnable;
    }
    @Override
    public void a() {
        outer.fragment.shouldScrollToSale = true;
    }

    @Override
    public void b() {
        outer.fragment.shouldScrollToSale = false;
    }
}
