/*
 * Forwards clicks on the fragment's title view to its onClick method through ButterKnife's
 * debouncing listener, which ignores further clicks that arrive before the current one has been
 * handled.
 */
package newhouse.android.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomepageRecommendNewhouseFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final HomepageRecommendNewhouseFragment target;
    final HomepageRecommendNewhouseFragment$$ViewBinder binder;

    HomepageRecommendNewhouseFragment$$ViewBinder$1(HomepageRecommendNewhouseFragment$$ViewBinder binder, HomepageRecommendNewhouseFragment target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick();
    }
}
