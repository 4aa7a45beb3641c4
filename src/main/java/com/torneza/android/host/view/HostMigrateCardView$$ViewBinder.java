/*
 * Wires a HostMigrateCardView's six view fields to the views of its inflated layout, and clears
 * them in unbind. Each lookup fails with the quoted field name when the id is missing or the view
 * has the wrong type.
 */
package com.torneza.android.host.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class HostMigrateCardView$$ViewBinder<T extends HostMigrateCardView> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvFirstTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_first_title, "field 'mTvFirstTitle'"), R.id.tv_first_title, "field 'mTvFirstTitle'");
        target.mTvSecondTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_title, "field 'mTvSecondTitle'"), R.id.tv_second_title, "field 'mTvSecondTitle'");
        target.mTvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
        // The image view is kept in a local so the same instance receives both the field
        // assignment and the click listener that calls onIvMigrateClicked.
        View view = (View) finder.findRequiredView(source, R.id.iv_migrate, "field 'mIvMigrate' and method 'onIvMigrateClicked'");
        target.mIvMigrate = (ImageView) finder.castView(view, R.id.iv_migrate, "field 'mIvMigrate'");
        view.setOnClickListener(new HostMigrateCardView$$ViewBinder$1(this, target));
        target.mTvSecondTitleMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_title_more, "field 'mTvSecondTitleMore'"), R.id.tv_second_title_more, "field 'mTvSecondTitleMore'");
    }

    /**
     * Nulls each field that bind assigned; the click listener on the image stays attached.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvFirstTitle = null;
        target.mTvSecondTitle = null;
        target.mTvDesc = null;
        target.mIvMigrate = null;
        target.mTvSecondTitleMore = null;
    }
}
