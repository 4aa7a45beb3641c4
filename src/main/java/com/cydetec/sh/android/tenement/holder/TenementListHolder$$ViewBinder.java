/*
 * bind passes the finder, target and source unchanged to TenementListHolder$$ViewInjector.inject,
 * and unbind passes the target to its reset; nothing is stored in this binder.
 */
package com.cydetec.sh.android.tenement.holder;

import butterknife.ButterKnife;

/** Binds TenementListHolder's views (ButterKnife.bind) through the view injector beside it. */
public class TenementListHolder$$ViewBinder<T extends TenementListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        TenementListHolder$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        TenementListHolder$$ViewInjector.reset(target);
    }
}
