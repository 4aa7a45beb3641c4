/*
 * bind passes the finder, target and source unchanged to
 * TenementListActivity$$ViewInjector.inject, and unbind passes the target to its reset; nothing is
 * stored in this binder.
 */
package com.cydetec.sh.android.tenement.activity;

import butterknife.ButterKnife;

/** Binds TenementListActivity's views (ButterKnife.bind) through the view injector beside it. */
public class TenementListActivity$$ViewBinder<T extends TenementListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        TenementListActivity$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        TenementListActivity$$ViewInjector.reset(target);
    }
}
