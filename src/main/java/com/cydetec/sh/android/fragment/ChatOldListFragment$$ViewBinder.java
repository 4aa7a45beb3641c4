/*
 * Hands both binding steps to ChatOldListFragment$$ViewInjector: inject() on bind, reset() on
 * unbind.
 */
package com.cydetec.sh.android.fragment;

import butterknife.ButterKnife;

/** Binds ChatOldListFragment's views (ButterKnife.bind) through the view injector beside it. */
public class ChatOldListFragment$$ViewBinder<T extends ChatOldListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        ChatOldListFragment$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind, the counterpart of bind().
        ChatOldListFragment$$ViewInjector.reset(target);
    }
}
