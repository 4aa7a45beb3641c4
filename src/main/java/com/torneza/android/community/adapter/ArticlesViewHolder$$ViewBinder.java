/*
 * Fills and clears the five view fields of an ArticlesViewHolder, looking each id up in the bound
 * source view and casting it to the field's type.
 */
package com.torneza.android.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class ArticlesViewHolder$$ViewBinder<T extends ArticlesViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Each lookup is required and fails with the quoted field description if the id is
        // missing, so the layout must contain all five ids.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
        target.mTvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
        target.mIvArticle = finder.castView(finder.findRequiredView(source, R.id.iv_article, "field 'mIvArticle'"), R.id.iv_article, "field 'mIvArticle'");
        target.mDivider = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls the same five fields so the holder stops referencing the views.
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mTvDate = null;
        target.mIvArticle = null;
        target.mDivider = null;
    }
}
