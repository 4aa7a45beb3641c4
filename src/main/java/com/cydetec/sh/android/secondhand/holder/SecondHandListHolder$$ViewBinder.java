/*
 * Forwards ButterKnife's bind and unbind for the second-hand list holder to the inject and reset
 * of SecondHandListHolder$$ViewInjector.
 */
package com.cydetec.sh.android.secondhand.holder;

import butterknife.ButterKnife;

/** Binds SecondHandListHolder's views (ButterKnife.bind) through the view injector beside it. */
public class SecondHandListHolder$$ViewBinder<T extends SecondHandListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The finder and source are passed on as received.
        SecondHandListHolder$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        SecondHandListHolder$$ViewInjector.reset(target);
    }
}
