/*
 * Binds the title bar of AgentCommentActivity: bind finds the required title_bar view in the
 * source, casts it to MyTitleBar and stores it in mTitleBar, and unbind sets that field back to
 * null.
 */
package com.torneza.android.agent;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.MyTitleBar;

public class AgentCommentActivity$$ViewBinder<T extends com.torneza.android.agent.AgentCommentActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.<MyTitleBar>castView(view, R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
    }
}
