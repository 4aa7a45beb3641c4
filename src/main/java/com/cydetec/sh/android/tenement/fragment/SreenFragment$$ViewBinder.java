package com.cydetec.sh.android.tenement.fragment;

import butterknife.ButterKnife;

/** Binds SreenFragment's views (ButterKnife.bind) through the view injector beside it. */
public class SreenFragment$$ViewBinder<T extends SreenFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        SreenFragment$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        SreenFragment$$ViewInjector.reset(target);
    }
}
