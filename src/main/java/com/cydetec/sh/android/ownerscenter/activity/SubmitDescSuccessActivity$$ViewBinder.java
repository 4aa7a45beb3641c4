/*
 * Satisfies ButterKnife's ViewBinder for SubmitDescSuccessActivity by handing both steps to the
 * injector class: bind calls inject with the same finder, target and source, and unbind calls
 * reset.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import butterknife.ButterKnife;

/** Binds SubmitDescSuccessActivity's views (ButterKnife.bind) through the view injector beside it. */
public class SubmitDescSuccessActivity$$ViewBinder<T extends SubmitDescSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        SubmitDescSuccessActivity$$ViewInjector.inject(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        SubmitDescSuccessActivity$$ViewInjector.reset(target);
    }
}
