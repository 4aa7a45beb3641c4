/*
 * Binder for one experience row's holder. It finds the divider, title, description and image views
 * by id in the source and assigns them to the holder, casting all but the divider; unbind nulls
 * all four fields.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class ExperienceCard$ExperienceAdapter$ViewHolder$$ViewBinder<T extends ExperienceCard$ExperienceAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The divider is stored as a plain View because only its visibility is used. Each lookup
        // fails with its quoted description if the id is absent.
        view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
        target.mDivider = view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
        target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
        view = finder.findRequiredView(source, R.id.iv_experience, "field 'mIvExperience'");
        target.mIvExperience = finder.castView(view, R.id.iv_experience, "field 'mIvExperience'");
    }

    @Override
    public void unbind(T target) {
        target.mDivider = null;
        target.mTvTitle = null;
        target.mTvDesc = null;
        target.mIvExperience = null;
    }
}
