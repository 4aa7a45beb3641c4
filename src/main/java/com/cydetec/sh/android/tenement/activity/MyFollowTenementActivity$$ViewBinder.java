package com.cydetec.sh.android.tenement.activity;

import android.view.View;

import com.cydetec.sh.android.R;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of MyFollowTenementActivity (ButterKnife.bind).
 */
public class MyFollowTenementActivity$$ViewBinder<T extends MyFollowTenementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mNoData'");
        target.mNoData = finder.castView(view, R.id.ll_no_data, "field 'mNoData'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
        target.tvHouse = finder.castView(view, R.id.tv_house, "field 'tvHouse'");
        view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
        target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.cb_delete, "field 'cbDelete'");
        target.cbDelete = finder.castView(view, R.id.cb_delete, "field 'cbDelete'");
        view = finder.findRequiredView(source, R.id.tv_all_selected, "field 'tvAllSelected'");
        target.tvAllSelected = finder.castView(view, R.id.tv_all_selected, "field 'tvAllSelected'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        view = finder.findRequiredView(source, R.id.lyt_delete, "field 'lytDelete'");
        target.lytDelete = finder.castView(view, R.id.lyt_delete, "field 'lytDelete'");
        view = finder.findRequiredView(source, R.id.lyt_bottom, "field 'lytBottom'");
        target.lytBottom = finder.castView(view, R.id.lyt_bottom, "field 'lytBottom'");
        view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
        target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
        view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
        target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
        view = finder.findOptionalView(source, R.id.tv_filter_1, null);
        target.tvFilter1 = finder.castView(view, R.id.tv_filter_1, "field 'tvFilter1'");
        view = finder.findOptionalView(source, R.id.ll_filter_1, null);
        target.llFilter1 = finder.castView(view, R.id.ll_filter_1, "field 'llFilter1'");
        view = finder.findOptionalView(source, R.id.tv_filter_2, null);
        target.tvFilter2 = finder.castView(view, R.id.tv_filter_2, "field 'tvFilter2'");
        view = finder.findOptionalView(source, R.id.ll_filter_2, null);
        target.llFilter2 = finder.castView(view, R.id.ll_filter_2, "field 'llFilter2'");
        view = finder.findOptionalView(source, R.id.tv_filter_3, null);
        target.tvFilter3 = finder.castView(view, R.id.tv_filter_3, "field 'tvFilter3'");
        view = finder.findOptionalView(source, R.id.ll_filter_3, null);
        target.llFilter3 = finder.castView(view, R.id.ll_filter_3, "field 'llFilter3'");
        view = finder.findOptionalView(source, R.id.lyt_list_filter, null);
        target.lytListFilter = finder.castView(view, R.id.lyt_list_filter, "field 'lytListFilter'");
        view = finder.findOptionalView(source, R.id.lv_group, null);
        target.lvGroup = finder.castView(view, R.id.lv_group, "field 'lvGroup'");
        view = finder.findOptionalView(source, R.id.lyt_filter_all, null);
        target.lytFilterAll = finder.castView(view, R.id.lyt_filter_all, "field 'lytFilterAll'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.fl_filter, "field 'flFilter'");
        target.flFilter = finder.castView(view, R.id.fl_filter, "field 'flFilter'");
        view = finder.findRequiredView(source, R.id.line_filter, "field 'lineFilter'");
        target.lineFilter = finder.castView(view, R.id.line_filter, "field 'lineFilter'");
    }

    @Override
    public void unbind(T target) {
        target.list = null;
        target.mNoData = null;
        target.tvContent = null;
        target.llLoading = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.tvHouse = null;
        target.llTab = null;
        target.tvCancel = null;
        target.titleBar = null;
        target.cbDelete = null;
        target.tvAllSelected = null;
        target.btnDelete = null;
        target.lytDelete = null;
        target.lytBottom = null;
        target.ivLine = null;
        target.fragmentContainer = null;
        target.tvFilter1 = null;
        target.llFilter1 = null;
        target.tvFilter2 = null;
        target.llFilter2 = null;
        target.tvFilter3 = null;
        target.llFilter3 = null;
        target.lytListFilter = null;
        target.lvGroup = null;
        target.lytFilterAll = null;
        target.loading = null;
        target.flFilter = null;
        target.lineFilter = null;
    }
}
