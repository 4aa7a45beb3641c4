/*
 * Runnable that builds a guide around fragment.saleHouseRecycler, attaching
 * HomePageGuideVisibilityListener and HomePageFragment$TargetComponent, then acts on it only when
 * the recycler's top is below the title bar, in which case it also sets shouldScrollToSale and
 * clears the sale-house guide preference.
 */
package com.torneza.android.homepage.view.fragment;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;

class HomePageGuideRunnable implements Runnable {
    final HomePageFragment fragment;
    HomePageGuideRunnable(HomePageFragment fragment) {
        this.fragment = fragment;
    }
    public void run(){
        GuideBuilder builder = new GuideBuilder();
        builder.a(fragment.saleHouseRecycler).k(9).m(14).j(15).l(15).d(6).a(180).b(false).c(false)
                .a(new HomePageGuideVisibilityListener(this));
        builder.a(new HomePageFragment$TargetComponent());
        Guide guide = builder.a();
        guide.a(false);
        int[] place = new int[2];
        // getLocationInWindow puts x in place[0] and y in place[1]; with a 48px title bar, y 300
        // takes the branch while y 20 leaves everything unchanged.
        fragment.saleHouseRecycler.getLocationInWindow(place);
        // only show the guide when the target lies below the title bar
        if (place[1] > UIUtils.getDimensionPixelSize(R.dimen.titlebar_height)) {
            guide.a((BaseActivity) fragment.getContext());
            fragment.shouldScrollToSale = true;
            ((BaseActivity) fragment.getContext()).sharedPreferencesFactory.setShowSaleHouseGuide(false);
        }
    }
}
