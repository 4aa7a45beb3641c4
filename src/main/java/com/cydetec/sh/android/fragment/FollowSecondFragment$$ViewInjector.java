/*
 * Fills and clears the view fields of FollowSecondFragment. inject looks each id up in source
 * through the ButterKnife finder and casts the result to the field's declared type. reset sets the
 * same thirty fields back to null. Both methods name every field by hand, so a view field added to
 * the fragment has to be added to both to be set and later released.
 */
package com.cydetec.sh.android.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;

public class FollowSecondFragment$$ViewInjector {
    /**
     * The lookups go through findRequiredView or findOptionalView. ButterKnife makes
     * findRequiredView fail, quoting the given field description, when the id is not under source.
     * The nine filter views in the middle use findOptionalView instead, which leaves a field null
     * when its id is absent.
     */
    public static void inject(ButterKnife.Finder finder, final com.cydetec.sh.android.fragment.FollowSecondFragment target, Object source) {
        // Scratch holder reused for each optional lookup before its cast.
        View view;
                // The fields are assigned one by one, so if a required id is missing, the fields
                // assigned before it keep their views and the ones after it are never set.
                target.list = (PullToRefreshListView) finder.findRequiredView(source, R.id.list, "field 'list'");
                target.mNoData = (LinearLayout) finder.findRequiredView(source, R.id.ll_no_data, "field 'mNoData'");
                target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
                target.llLoading = (LinearLayout) finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
                target.btnBack = (ImageView) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
                target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
                target.tvHouse = (TextView) finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
                target.llTab = (LinearLayout) finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
                target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
                target.titleBar = (RelativeLayout) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
                target.cbDelete = (CheckBox) finder.findRequiredView(source, R.id.cb_delete, "field 'cbDelete'");
                target.tvAllSelected = (TextView) finder.findRequiredView(source, R.id.tv_all_selected, "field 'tvAllSelected'");
                target.btnDelete = (TextView) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
                target.lytDelete = (RelativeLayout) finder.findRequiredView(source, R.id.lyt_delete, "field 'lytDelete'");
                target.lytBottom = (LinearLayout) finder.findRequiredView(source, R.id.lyt_bottom, "field 'lytBottom'");
                target.ivLine = (ImageView) finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
                target.fragmentContainer = (FrameLayout) finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
        // These optional views match the fragment's @Nullable fields. Casting null succeeds, so
        // any code that reads tvFilter1 through lytFilterAll must be ready for null.
        view = finder.findOptionalView(source, R.id.tv_filter_1);
        target.tvFilter1 = (TextView) view;
        view = finder.findOptionalView(source, R.id.ll_filter_1);
        target.llFilter1 = (LinearLayout) view;
        view = finder.findOptionalView(source, R.id.tv_filter_2);
        target.tvFilter2 = (TextView) view;
        view = finder.findOptionalView(source, R.id.ll_filter_2);
        target.llFilter2 = (LinearLayout) view;
        view = finder.findOptionalView(source, R.id.tv_filter_3);
        target.tvFilter3 = (TextView) view;
        view = finder.findOptionalView(source, R.id.ll_filter_3);
        target.llFilter3 = (LinearLayout) view;
        view = finder.findOptionalView(source, R.id.lyt_list_filter);
        target.lytListFilter = (LinearLayout) view;
        view = finder.findOptionalView(source, R.id.lv_group);
        target.lvGroup = (ListView) view;
        view = finder.findOptionalView(source, R.id.lyt_filter_all);
        target.lytFilterAll = (LinearLayout) view;
                // Required lookups resume here. Their position after the optional ones does not
                // matter, since each field is set independently.
                target.loading = (ProgressBar) finder.findRequiredView(source, R.id.loading, "field 'loading'");
                target.flFilter = (LinearLayout) finder.findRequiredView(source, R.id.fl_filter, "field 'flFilter'");
                target.lineFilter = (View) finder.findRequiredView(source, R.id.line_filter, "field 'lineFilter'");
                target.rl_data = (View) finder.findRequiredView(source, R.id.rl_data, "field 'rl_data'");
    }

    /**
     * Nulls each of the thirty fields that inject sets, so the fragment keeps no reference to the
     * old view tree. Any later use of one of these fields throws NullPointerException instead of
     * reaching a detached view.
     */
    public static void reset(com.cydetec.sh.android.fragment.FollowSecondFragment target) {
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
        target.rl_data = null;
    }
}
