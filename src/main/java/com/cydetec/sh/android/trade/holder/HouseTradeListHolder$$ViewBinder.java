/*
 * bind passes the finder, target and source unchanged to
 * HouseTradeListHolder$$ViewInjector.inject, and unbind passes the target to its reset; nothing is
 * stored in this binder.
 */
package com.cydetec.sh.android.trade.holder;

import butterknife.ButterKnife;

/** Binds HouseTradeListHolder's views (ButterKnife.bind) through the view injector beside it. */
public class HouseTradeListHolder$$ViewBinder<T extends HouseTradeListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        HouseTradeListHolder$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        HouseTradeListHolder$$ViewInjector.reset(target);
    }
}
