/*
 * Connects each view field of MyFollowCommunityActivity to the view with the matching resource id,
 * and can later drop those references. inject looks up every field in source through finder and
 * casts the result to the field's declared type. reset sets the same fields back to null. The text
 * passed with each lookup names the field in the error raised when a required view is missing.
 */
package com.cydetec.sh.android.activity;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

/**
 * Keeps no state of its own: both methods are static and change only the target passed to them.
 */
public class MyFollowCommunityActivity$$ViewInjector {
/**
 * Each findRequiredView call makes ButterKnife throw when source has no view with that id. A found
 * view of another class makes the cast throw ClassCastException. So the inflated layout must match
 * these field types before the activity uses any field.
 */
@SuppressWarnings("ResourceType")
public static void inject(ButterKnife.Finder finder, final com.cydetec.sh.android.activity.MyFollowCommunityActivity target, Object source) {

// The list is the external PullToRefreshListView widget, not a plain ListView, so the layout must
// declare that class under this id.
target.list = (com.handmark.pulltorefresh.library.PullToRefreshListView) finder.findRequiredView(source, R.id.list, "field 'list'" );

target.mNoData = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_no_data, "field 'mNoData'" );

target.tvContent = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'" );

target.llLoading = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'" );

target.btnBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'" );

target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'" );

target.tvHouse = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'" );

target.llTab = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'" );

target.tvCancel = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'" );

target.titleBar = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'" );

target.cbDelete = (android.widget.CheckBox) finder.findRequiredView(source, R.id.cb_delete, "field 'cbDelete'" );

target.tvAllSelected = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_all_selected, "field 'tvAllSelected'" );

target.btnDelete = (android.widget.TextView) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'" );

target.lytDelete = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.lyt_delete, "field 'lytDelete'" );

target.lytBottom = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.lyt_bottom, "field 'lytBottom'" );

target.ivLine = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'" );

target.fragmentContainer = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'" );

// The filter fields from here through lytFilterAll use findOptionalView, which returns null when
// the id is absent. These nine fields can stay null without an error, and code that reads them has
// to allow for that.
target.tvFilter1 = (android.widget.TextView) finder.findOptionalView(source, R.id.tv_filter_1, "field 'tvFilter1'" );

target.llFilter1 = (android.widget.LinearLayout) finder.findOptionalView(source, R.id.ll_filter_1, "field 'llFilter1'" );

target.tvFilter2 = (android.widget.TextView) finder.findOptionalView(source, R.id.tv_filter_2, "field 'tvFilter2'" );

target.llFilter2 = (android.widget.LinearLayout) finder.findOptionalView(source, R.id.ll_filter_2, "field 'llFilter2'" );

target.tvFilter3 = (android.widget.TextView) finder.findOptionalView(source, R.id.tv_filter_3, "field 'tvFilter3'" );

target.llFilter3 = (android.widget.LinearLayout) finder.findOptionalView(source, R.id.ll_filter_3, "field 'llFilter3'" );

target.lytListFilter = (android.widget.LinearLayout) finder.findOptionalView(source, R.id.lyt_list_filter, "field 'lytListFilter'" );

target.lvGroup = (android.widget.ListView) finder.findOptionalView(source, R.id.lv_group, "field 'lvGroup'" );

target.lytFilterAll = (android.widget.LinearLayout) finder.findOptionalView(source, R.id.lyt_filter_all, "field 'lytFilterAll'" );

// Required lookups resume for the last three fields, so a layout without loading, fl_filter or
// line_filter fails on binding.
target.loading = (android.widget.ProgressBar) finder.findRequiredView(source, R.id.loading, "field 'loading'" );

target.flFilter = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.fl_filter, "field 'flFilter'" );

// The cast is to plain View, so any widget type under this id satisfies it.
target.lineFilter = (android.view.View) finder.findRequiredView(source, R.id.line_filter, "field 'lineFilter'" );
}

/**
 * Nulls every field that inject assigned, in the same order, and leaves the views themselves
 * untouched. Afterwards any access to these fields throws NullPointerException until inject runs
 * again.
 */
public static void reset(com.cydetec.sh.android.activity.MyFollowCommunityActivity target) {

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
