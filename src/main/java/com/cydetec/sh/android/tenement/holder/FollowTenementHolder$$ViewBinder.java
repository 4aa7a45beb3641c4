/*
 * bind passes the finder, target and source unchanged to
 * FollowTenementHolder$$ViewInjector.inject, and unbind passes the target to its reset; nothing is
 * stored in this binder.
 */
package com.cydetec.sh.android.tenement.holder;

import butterknife.ButterKnife;

/** Binds FollowTenementHolder's views (ButterKnife.bind) through the view injector beside it. */
public class FollowTenementHolder$$ViewBinder<T extends FollowTenementHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        FollowTenementHolder$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        FollowTenementHolder$$ViewInjector.reset(target);
    }
}
