package com.cydetec.sh.android.holder;

import butterknife.ButterKnife;

/** Binds FollowHolder's views (ButterKnife.bind) through the view injector beside it. */
public class FollowHolder$$ViewBinder<T extends FollowHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        FollowHolder$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        FollowHolder$$ViewInjector.reset(target);
    }
}
