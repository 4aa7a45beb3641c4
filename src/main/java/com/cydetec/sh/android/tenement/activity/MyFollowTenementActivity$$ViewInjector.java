/*
 * Fills the view fields of MyFollowTenementActivity by id lookups through a ButterKnife Finder,
 * and clears them again. inject casts each found view to its field's type. Required ids must be
 * present in the searched source, while the filter ids use optional lookup and may leave their
 * fields null. reset sets every field that inject fills back to null, so the two calls pair up as
 * inject, then reset.
 */
package com.cydetec.sh.android.tenement.activity;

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

public class MyFollowTenementActivity$$ViewInjector
{
    /**
     * source is the object the Finder searches, such as the activity or an inflated view; the
     * quoted string names the field in the error the Finder raises when a required id is missing.
     */
    public static void inject(ButterKnife.Finder finder, MyFollowTenementActivity target, Object source)
    {
        // A found view of a different type from the field makes this cast throw
        // ClassCastException.
        target.list = (PullToRefreshListView)finder.findRequiredView(source, R.id.list, "field 'list'");
        target.mNoData = (LinearLayout)finder.findRequiredView(source, R.id.ll_no_data, "field 'mNoData'");
        target.tvContent = (TextView)finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.llLoading = (LinearLayout)finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.btnBack = (ImageView)finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.tvTitle = (TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvHouse = (TextView)finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
        target.llTab = (LinearLayout)finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
        target.tvCancel = (TextView)finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.titleBar = (RelativeLayout)finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.cbDelete = (CheckBox)finder.findRequiredView(source, R.id.cb_delete, "field 'cbDelete'");
        target.tvAllSelected = (TextView)finder.findRequiredView(source, R.id.tv_all_selected, "field 'tvAllSelected'");
        target.btnDelete = (TextView)finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.lytDelete = (RelativeLayout)finder.findRequiredView(source, R.id.lyt_delete, "field 'lytDelete'");
        target.lytBottom = (LinearLayout)finder.findRequiredView(source, R.id.lyt_bottom, "field 'lytBottom'");
        target.ivLine = (ImageView)finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
        target.fragmentContainer = (FrameLayout)finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
        // These filter views are optional: when source lacks R.id.tv_filter_1, tvFilter1 becomes
        // null instead of failing, matching the @Nullable marks on the activity fields.
        target.tvFilter1 = (TextView)finder.findOptionalView(source, R.id.tv_filter_1, "field 'tvFilter1'");
        target.llFilter1 = (LinearLayout)finder.findOptionalView(source, R.id.ll_filter_1, "field 'llFilter1'");
        target.tvFilter2 = (TextView)finder.findOptionalView(source, R.id.tv_filter_2, "field 'tvFilter2'");
        target.llFilter2 = (LinearLayout)finder.findOptionalView(source, R.id.ll_filter_2, "field 'llFilter2'");
        target.tvFilter3 = (TextView)finder.findOptionalView(source, R.id.tv_filter_3, "field 'tvFilter3'");
        target.llFilter3 = (LinearLayout)finder.findOptionalView(source, R.id.ll_filter_3, "field 'llFilter3'");
        target.lytListFilter = (LinearLayout)finder.findOptionalView(source, R.id.lyt_list_filter, "field 'lytListFilter'");
        target.lvGroup = (ListView)finder.findOptionalView(source, R.id.lv_group, "field 'lvGroup'");
        target.lytFilterAll = (LinearLayout)finder.findOptionalView(source, R.id.lyt_filter_all, "field 'lytFilterAll'");
        // Lookups turn required again from here: loading, flFilter and lineFilter must exist in
        // source.
        target.loading = (ProgressBar)finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.flFilter = (LinearLayout)finder.findRequiredView(source, R.id.fl_filter, "field 'flFilter'");
        // lineFilter is declared as a plain View, so no cast is needed.
        target.lineFilter = finder.findRequiredView(source, R.id.line_filter, "field 'lineFilter'");
    }

    /**
     * Nulls each field that inject fills, the optional ones included, so the activity holds none
     * of these views afterwards.
     */
    public static void reset(MyFollowTenementActivity target)
    {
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
