/*
 * bind forwards the finder, target and source unchanged to
 * MyFollowTenementActivity$$ViewInjector.inject, and unbind hands the target to its reset; the
 * binder keeps no state of its own.
 */
package com.cydetec.sh.android.tenement.activity;

import butterknife.ButterKnife;

/** Binds MyFollowTenementActivity's views (ButterKnife.bind) through the view injector beside it. */
public class MyFollowTenementActivity$$ViewBinder<T extends MyFollowTenementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        MyFollowTenementActivity$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        MyFollowTenementActivity$$ViewInjector.reset(target);
    }
}
