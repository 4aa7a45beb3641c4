/*
 * ButterKnife binder for the number picker: bind fetches the title, add, number and minus views by
 * id and casts each into its field, failing with an exception that names the field when a view is
 * missing. unbind nulls all four fields so the picker drops its view references.
 */
package com.torneza.android.houseevaluation.view.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommonNumberSelectView$$ViewBinder<T extends CommonNumberSelectView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755197, "field 'mTvTitle'"), 2131755197, "field 'mTvTitle'");
        target.mIvAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131756780, "field 'mIvAdd'"), 2131756780, "field 'mIvAdd'");
        target.mTvNumber = (TextView) finder.castView((View) finder.findRequiredView(source, 2131755381, "field 'mTvNumber'"), 2131755381, "field 'mTvNumber'");
        target.mIvMinus = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131756781, "field 'mIvMinus'"), 2131756781, "field 'mIvMinus'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mIvAdd = null;
        target.mTvNumber = null;
        target.mIvMinus = null;
    }
}
