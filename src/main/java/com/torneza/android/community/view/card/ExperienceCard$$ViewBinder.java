/*
 * Binder for the experience card. It assigns the title and list views to the card's fields and
 * routes the list's item clicks to the card's handler; unbind clears both fields.
 */
package com.torneza.android.community.view.card;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class ExperienceCard$$ViewBinder<T extends ExperienceCard> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.list_experience, "field 'mListExperience' and method 'onItemClicked'");
        target.mListExperience = finder.castView(view, R.id.list_experience, "field 'mListExperience'");
        ((AdapterView<?>) view).setOnItemClickListener(new ExperienceCard$$ViewBinder$1(this,target));
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mListExperience = null;
    }
}
