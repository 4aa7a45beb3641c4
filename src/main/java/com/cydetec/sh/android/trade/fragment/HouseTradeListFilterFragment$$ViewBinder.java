/*
 * bind passes the finder, target and source unchanged to
 * HouseTradeListFilterFragment$$ViewInjector.inject, and unbind passes the target to its reset;
 * nothing is stored in this binder.
 */
package com.cydetec.sh.android.trade.fragment;

import butterknife.ButterKnife;

/** Binds HouseTradeListFilterFragment's views (ButterKnife.bind) through the view injector beside it. */
public class HouseTradeListFilterFragment$$ViewBinder<T extends HouseTradeListFilterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        HouseTradeListFilterFragment$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        HouseTradeListFilterFragment$$ViewInjector.reset(target);
    }
}
