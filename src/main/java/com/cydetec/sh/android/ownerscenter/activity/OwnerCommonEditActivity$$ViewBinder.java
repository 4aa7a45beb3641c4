/*
 * Wires OwnerCommonEditActivity's views: bind looks up each id in the source and assigns the cast
 * view to the activity's field, then attaches click listeners that forward to onClick, and unbind
 * nulls the fields again. findRequiredView fails when an id is absent, naming the field or method
 * from the description string.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of OwnerCommonEditActivity (ButterKnife.bind).
 */
public class OwnerCommonEditActivity$$ViewBinder<T extends OwnerCommonEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_judge_comment, "field 'etJudgeComment'");
        target.etJudgeComment = finder.castView(view, R.id.et_judge_comment, "field 'etJudgeComment'");
        view = finder.findRequiredView(source, R.id.warning, "field 'warning'");
        target.warning = finder.castView(view, R.id.warning, "field 'warning'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view = finder.findRequiredView(source, R.id.tv_message2, "field 'tvMessage2'");
        target.tvMessage2 = finder.castView(view, R.id.tv_message2, "field 'tvMessage2'");
        view = finder.findRequiredView(source, R.id.success, "field 'success'");
        target.success = finder.castView(view, R.id.success, "field 'success'");
        view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
        view = finder.findRequiredView(source, R.id.rl_tip, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // R.id.back is looked up a second time, for its click; it is the same view already stored
        // in the back field.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap calls the handler once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This listener calls the no-argument onClick, unlike the rl_tip one, which passes
                // the clicked view.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views.
        target.etJudgeComment = null;
        target.warning = null;
        target.tvMessage = null;
        target.back = null;
        target.tvMessage2 = null;
        target.success = null;
        target.contentView = null;
    }
}
