/*
 * Binds a NoRentDataRecommendView to its layout: bind looks up four required views in source and
 * assigns them to the target's fields, and unbind sets all four back to null.
 */
package com.torneza.android.rentalhouse.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NoRentDataRecommendView$$ViewBinder<T extends NoRentDataRecommendView>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        // Each lookup fails with its field description when source lacks that view.
        view = finder.findRequiredView(source, 2131756006, "field 'mRoot'");
        target.mRoot = finder.<LinearLayout>castView(view, 2131756006, "field 'mRoot'");

        view = finder.findRequiredView(source, 2131757410, "field 'mContainer'");
        target.mContainer = finder.<LinearLayout>castView(view, 2131757410, "field 'mContainer'");

        view = finder.findRequiredView(source, 2131757411, "field 'mFollowView'");
        // No cast is needed because mFollowView is declared as a plain View.
        target.mFollowView = view;

        view = finder.findRequiredView(source, 2131755817, "field 'mFollowBtnView'");
        target.mFollowBtnView = finder.<TextView>castView(view, 2131755817, "field 'mFollowBtnView'");
    }

    @Override
    public void unbind(T t) {
        t.mRoot = null;
        t.mContainer = null;
        t.mFollowView = null;
        t.mFollowBtnView = null;
    }
}
