/*
 * Assigns a recommended-agent row's five child views to the view holder's fields, each found by id
 * under the row view and cast to the field's type. Unbind nulls the same five fields. A missing id
 * or a view of the wrong type makes bind fail, and the quoted field name appears in the error
 * message.
 */
package com.torneza.android.host.view;

import android.view.View;

import com.torneza.android.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/** Binds a recommended agent row's avatar, name, description, comment and advice views. */
public class HostRecommendAgentCard$AgentAdapter$AgentViewHolder$$ViewBinder<T extends HostRecommendAgentCard.AgentAdapter.AgentViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each view from findRequiredView to
        // castView.
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
        target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
        target.mDesc = finder.castView(view, R.id.desc, "field 'mDesc'");
        view = finder.findRequiredView(source, R.id.comment, "field 'mComment'");
        target.mComment = finder.castView(view, R.id.comment, "field 'mComment'");
        view = finder.findRequiredView(source, R.id.tv_advice, "field 'mAdvice'");
        target.mAdvice = finder.castView(view, R.id.tv_advice, "field 'mAdvice'");
    }

    @Override
    public void unbind(T target) {
        target.mAvatar = null;
        target.mName = null;
        target.mDesc = null;
        target.mComment = null;
        target.mAdvice = null;
    }
}
