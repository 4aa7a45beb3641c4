/*
 * Butter Knife view binding for BaseHouseListFragment. inject looks up six views by resource id in
 * the given source and casts each one into the matching fragment field. reset clears those same
 * fields so the views can be released.
 */
package com.cydetec.sh.android.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydetec.sh.android.R;

// Generated code from Butter Knife. Do not modify!
public class BaseHouseListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cydetec.sh.android.fragment.BaseHouseListFragment target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field for that failure message.
    view = finder.findRequiredView(source, R.id.list_recy, "field 'listRecy'");
    target.listRecy = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.list_swip, "field 'listSwip'");
    target.listSwip = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
  }

  public static void reset(com.cydetec.sh.android.fragment.BaseHouseListFragment target) {
    // Nulls every field that inject set, in the same order.
    target.listRecy = null;
    target.listSwip = null;
    target.llNoData = null;
    target.loading = null;
    target.tvContent = null;
    target.llLoading = null;
  }
}
