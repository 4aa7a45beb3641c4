/*
 * Adapts the ViewBinder interface to SchoolDistrictListHolder$$ViewInjector: bind hands finder,
 * target and source to inject, and unbind hands the target to reset.
 */
package com.framework.component.module.house.school.holder;

import butterknife.ButterKnife;

/** Binds SchoolDistrictListHolder's views (ButterKnife.bind) through the view injector beside it. */
public class SchoolDistrictListHolder$$ViewBinder<T extends SchoolDistrictListHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        SchoolDistrictListHolder$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        SchoolDistrictListHolder$$ViewInjector.reset(target);
    }
}
