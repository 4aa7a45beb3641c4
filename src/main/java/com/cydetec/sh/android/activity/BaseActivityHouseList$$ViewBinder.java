/*
 * Implements ButterKnife's ViewBinder for BaseActivityHouseList by forwarding: bind goes to the
 * injector's inject and unbind to its reset, so this class looks up no views itself.
 */
package com.cydetec.sh.android.activity;

import butterknife.ButterKnife;

/** Binds BaseActivityHouseList's views (ButterKnife.bind) through the view injector beside it. */
public class BaseActivityHouseList$$ViewBinder<T extends BaseActivityHouseList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        BaseActivityHouseList$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        BaseActivityHouseList$$ViewInjector.reset(target);
    }
}
