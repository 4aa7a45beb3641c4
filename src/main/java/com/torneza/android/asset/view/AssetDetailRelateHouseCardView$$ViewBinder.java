/*
 * ButterKnife binder for the related-house card. bind looks up the three tab buttons, the more
 * button, its divider and the row container by id in the source, casting each to its field type.
 * It then reads the selected and normal text colours. unbind clears only the view fields; the two
 * colour ints stay set.
 */
package com.torneza.android.asset.view;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class AssetDetailRelateHouseCardView$$ViewBinder<T extends AssetDetailRelateHouseCardView> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        target.mBtnSold = finder.castView((View) finder.findRequiredView(source, R.id.tv_sold_house, "field 'mBtnSold'"), R.id.tv_sold_house, "field 'mBtnSold'");
        target.mBtnSelling = finder.castView((View) finder.findRequiredView(source, R.id.tv_selling_house, "field 'mBtnSelling'"), R.id.tv_selling_house, "field 'mBtnSelling'");
        target.mBtnRent = finder.castView((View) finder.findRequiredView(source, R.id.tv_rent_house, "field 'mBtnRent'"), R.id.tv_rent_house, "field 'mBtnRent'");
        target.mBtnMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_more, "field 'mBtnMore'"), R.id.tv_more, "field 'mBtnMore'");
        target.mDividerMore = (View) finder.findRequiredView(source, R.id.view_more_split, "field 'mDividerMore'");
        target.mLlContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'"), R.id.ll_content, "field 'mLlContent'");
        // Colours come from the resources of the context found for the source; the normal colour
        // is looked up by a raw resource id.
        Resources res = finder.getContext(source).getResources();
        target.mColorSelected = res.getColor(R.color.bg_orange);
        target.mColorNormal = res.getColor(2131624018);
    }

    @Override
    public void unbind(T target) {
        target.mBtnSold = null;
        target.mBtnSelling = null;
        target.mBtnRent = null;
        target.mBtnMore = null;
        target.mDividerMore = null;
        target.mLlContent = null;
    }
}
