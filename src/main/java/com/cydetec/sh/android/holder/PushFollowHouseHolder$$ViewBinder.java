/*
 * Hands both binding steps to PushFollowHouseHolder$$ViewInjector: inject() on bind, reset() on
 * unbind.
 */
package com.cydetec.sh.android.holder;

import butterknife.ButterKnife;

/** Binds PushFollowHouseHolder's views (ButterKnife.bind) through the view injector beside it. */
public class PushFollowHouseHolder$$ViewBinder<T extends PushFollowHouseHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        PushFollowHouseHolder$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind, the counterpart of bind().
        PushFollowHouseHolder$$ViewInjector.reset(target);
    }
}
