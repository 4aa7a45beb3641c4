/*
 * Lets ButterKnife bind and unbind the filter fragment's views by handing both steps to
 * SecondHandListeFilter$$ViewInjector.
 */
package com.cydetec.sh.android.secondhand.fragment;

import butterknife.ButterKnife;

/** Binds SecondHandListeFilter's views (ButterKnife.bind) through the view injector beside it. */
public class SecondHandListeFilter$$ViewBinder<T extends SecondHandListeFilter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        SecondHandListeFilter$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        // Reset takes the target alone, since clearing needs no finder or source.
        SecondHandListeFilter$$ViewInjector.reset(target);
    }
}
