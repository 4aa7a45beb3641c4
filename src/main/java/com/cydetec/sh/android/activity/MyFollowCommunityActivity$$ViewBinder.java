/*
 * Hands MyFollowCommunityActivity's binding to the matching view injector.
 */
package com.cydetec.sh.android.activity;

import butterknife.ButterKnife;

/** Binds MyFollowCommunityActivity's views (ButterKnife.bind) through the view injector beside it. */
public class MyFollowCommunityActivity$$ViewBinder<T extends MyFollowCommunityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // All lookups are left to the injector's inject.
        MyFollowCommunityActivity$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        // Clearing is left to the injector's reset.
        MyFollowCommunityActivity$$ViewInjector.reset(target);
    }
}
