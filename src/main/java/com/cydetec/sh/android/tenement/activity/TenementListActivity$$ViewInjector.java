/*
 * Binds the views of TenementListActivity's layout to its fields and wires click handling. inject
 * looks up each view by id through the ButterKnife Finder and casts it to the field's type. Four
 * of the views (back button, search area, chat frame, sort/filter bar) get listeners that all
 * forward to the activity's single onClick. reset sets the same sixteen fields back to null, so
 * inject must run before the activity touches any of them.
 */
package com.cydetec.sh.android.tenement.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cydetec.sh.android.R;

public class TenementListActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, whose description string names the field (and method) so a
   * failed lookup can report which binding broke; target is final so the anonymous listeners can
   * still call it after inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final com.cydetec.sh.android.tenement.activity.TenementListActivity target, Object source) {
    target.flFilter = (LinearLayout) finder.findRequiredView(source, R.id.fl_filter, "field 'flFilter'");
    target.rlContent = (RelativeLayout) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    View view;
    // For clickable views the shared local view is reused: it is assigned to the field and also
    // given a listener, so the same View instance backs both.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          // All four listeners call the same target.onClick(v), so the activity has to tell them
          // apart by the clicked view, for example by its id.
          target.onClick(v);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.etSearch = (TextView) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.ivClear = (ImageView) finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_chat, "field 'flChat' and method 'onClick'");
    target.flChat = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClick(v);
        }
      });
    target.btnChat = (LinearLayout) finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat'");
    target.lytTitleBar = (RelativeLayout) finder.findRequiredView(source, R.id.lyt_title_bar, "field 'lytTitleBar'");
    target.list = (PullToRefreshListView) finder.findRequiredView(source, R.id.list, "field 'list'");
    target.llNoData = (LinearLayout) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.loading = (ProgressBar) finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.tvContent = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.llLoading = (LinearLayout) finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    // The description string repeats the field name llSrotfilter as it stands, so it matches the
    // field even though the id is spelled ll_sortfilter.
    view = finder.findRequiredView(source, R.id.ll_sortfilter, "field 'llSrotfilter' and method 'onClick'");
    target.llSrotfilter = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Clears exactly the fields inject assigned; the click listeners set during inject are left on
   * the views themselves.
   */
  public static void reset(com.cydetec.sh.android.tenement.activity.TenementListActivity target) {
    target.flFilter = null;
    target.rlContent = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.ivClear = null;
    target.rlSearch = null;
    target.flChat = null;
    target.btnChat = null;
    target.lytTitleBar = null;
    target.list = null;
    target.llNoData = null;
    target.loading = null;
    target.tvContent = null;
    target.llLoading = null;
    target.llSrotfilter = null;
  }
}
