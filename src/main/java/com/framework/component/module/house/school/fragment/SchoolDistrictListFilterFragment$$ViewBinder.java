/*
 * Adapts the ViewBinder interface to SchoolDistrictListFilterFragment$$ViewInjector: bind passes
 * the finder, target and source to its inject method, and unbind passes the target to its reset
 * method.
 */
package com.framework.component.module.house.school.fragment;

import butterknife.ButterKnife;

/** Binds SchoolDistrictListFilterFragment's views (ButterKnife.bind) through the view injector beside it. */
public class SchoolDistrictListFilterFragment$$ViewBinder<T extends SchoolDistrictListFilterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        SchoolDistrictListFilterFragment$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        SchoolDistrictListFilterFragment$$ViewInjector.reset(target);
    }
}
