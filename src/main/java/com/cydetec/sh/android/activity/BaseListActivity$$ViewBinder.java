/*
 * Implements ButterKnife's ViewBinder for BaseListActivity by forwarding: bind goes to the
 * injector's inject and unbind to its reset, so this class looks up no views itself.
 */
package com.cydetec.sh.android.activity;

import butterknife.ButterKnife;

/** Binds BaseListActivity's views (ButterKnife.bind) through the view injector beside it. */
public class BaseListActivity$$ViewBinder<T extends BaseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        BaseListActivity$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        BaseListActivity$$ViewInjector.reset(target);
    }
}
