/*
 * Binds the fragment's four annotated view fields and its title click handler to views found in
 * the inflated layout, and clears those fields again on unbind. bind must run after inflation,
 * because every lookup is required and a missing view makes the binding fail with the given field
 * or method description.
 */
package newhouse.android.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.view.FullListView;

public class HomepageRecommendNewhouseFragment$$ViewBinder<T extends HomepageRecommendNewhouseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts each found view to the field's type, so a layout element of the wrong
        // type fails here with its description instead of at first use.
        target.mRlRecommend = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131756217, "field 'mRlRecommend'"), 2131756217, "field 'mRlRecommend'");
        target.mTvNewTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756218, "field 'mTvNewTitle'"), 2131756218, "field 'mTvNewTitle'");
        target.mDividerRecNew = (TextView) finder.castView((View) finder.findRequiredView(source, 2131756219, "field 'mDividerRecNew'"), 2131756219, "field 'mDividerRecNew'");
        target.mLvNewHouseRecommend = (FullListView) finder.castView((View) finder.findRequiredView(source, 2131756220, "field 'mLvNewHouseRecommend'"), 2131756220, "field 'mLvNewHouseRecommend'");
        ((View) finder.findRequiredView(source, 2131755882, "method 'onClick'")).setOnClickListener(new HomepageRecommendNewhouseFragment$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only these four fields are released; the click listener set in bind stays on its view.
        target.mRlRecommend = null;
        target.mTvNewTitle = null;
        target.mDividerRecNew = null;
        target.mLvNewHouseRecommend = null;
    }
}
