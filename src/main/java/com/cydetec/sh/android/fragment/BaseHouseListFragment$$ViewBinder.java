/*
 * Hands both binding steps to BaseHouseListFragment$$ViewInjector: inject() on bind, reset() on
 * unbind.
 */
package com.cydetec.sh.android.fragment;

import butterknife.ButterKnife;

/** Binds BaseHouseListFragment's views (ButterKnife.bind) through the view injector beside it. */
public class BaseHouseListFragment$$ViewBinder<T extends BaseHouseListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        BaseHouseListFragment$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind, the counterpart of bind().
        BaseHouseListFragment$$ViewInjector.reset(target);
    }
}
