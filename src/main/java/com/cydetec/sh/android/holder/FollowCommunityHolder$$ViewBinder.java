package com.cydetec.sh.android.holder;

import butterknife.ButterKnife;

/** Binds FollowCommunityHolder's views (ButterKnife.bind) through the view injector beside it. */
public class FollowCommunityHolder$$ViewBinder<T extends FollowCommunityHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Hands both binding steps to FollowCommunityHolder$$ViewInjector: inject() on bind, reset()
     * on unbind.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        FollowCommunityHolder$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind, the counterpart of bind().
        FollowCommunityHolder$$ViewInjector.reset(target);
    }
}
