package com.cydetec.sh.android.fragment;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of BaseHouseListFragment (ButterKnife.bind).
 */
public class BaseHouseListFragment$$ViewBinder<T extends BaseHouseListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_recy, "field 'listRecy'");
        target.listRecy = finder.castView(view, R.id.list_recy, "field 'listRecy'");
        view = finder.findRequiredView(source, R.id.list_swip, "field 'listSwip'");
        target.listSwip = finder.castView(view, R.id.list_swip, "field 'listSwip'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    }

    @Override
    public void unbind(T target) {
        target.listRecy = null;
        target.listSwip = null;
        target.llNoData = null;
        target.loading = null;
        target.tvContent = null;
        target.llLoading = null;
    }
}
