/*
 * Binds the list screen's views onto a BaseListActivity and hooks up its click handling. inject
 * finds each view in source by id and casts it into the matching field. For the back, search, chat
 * and sort-filter views it also adds a listener that reports the tap to VdsAgent and then calls
 * target.onClick. reset clears the same eight fields.
 */
package com.cydetec.sh.android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

public class BaseListActivity$$ViewInjector {

  /**
   * findRequiredView fails for an id missing from the layout, and its quoted text names the field
   * in that error. Each cast fails if the layout has another widget type at that id, so rl_search
   * must be a RelativeLayout and fl_filter a LinearLayout.
   */
  public static void inject(ButterKnife.Finder finder, final com.cydetec.sh.android.activity.BaseListActivity target, Object source) {
    View localView;
    localView = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = (ImageView) localView;
    localView.setOnClickListener(
        new View.OnClickListener() {
          @Override @Instrumented public void onClick(
            View p0
          ) {
            // The tap is reported before it is passed on, so it is recorded even if target.onClick
            // throws.
            VdsAgent.onClick(this, p0);
            target.onClick(p0);
          }
        });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.etSearch = (TextView) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    localView = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = (RelativeLayout) localView;
    localView.setOnClickListener(
        new View.OnClickListener() {
          @Override @Instrumented public void onClick(
            View p0
          ) {
            VdsAgent.onClick(this, p0);
            target.onClick(p0);
          }
        });
    target.flChat = (FrameLayout) finder.findRequiredView(source, R.id.fl_chat, "field 'flChat'");
    localView = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
    target.btnChat = (LinearLayout) localView;
    localView.setOnClickListener(
        new View.OnClickListener() {
          @Override @Instrumented public void onClick(
            View p0
          ) {
            VdsAgent.onClick(this, p0);
            target.onClick(p0);
          }
        });
    localView = finder.findRequiredView(source, R.id.ll_sortfilter, "field 'llSortfilter' and method 'onClick'");
    target.llSortfilter = (LinearLayout) localView;
    localView.setOnClickListener(
        new View.OnClickListener() {
          @Override @Instrumented public void onClick(
            View p0
          ) {
            VdsAgent.onClick(this, p0);
            target.onClick(p0);
          }
        });
    target.llFilter = (LinearLayout) finder.findRequiredView(source, R.id.fl_filter, "field 'llFilter'");
  }

  /**
   * Drops the view references the activity holds; it leaves the click listeners that inject set on
   * the views in place.
   */
  public static void reset(com.cydetec.sh.android.activity.BaseListActivity target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.flChat = null;
    target.btnChat = null;
    target.llSortfilter = null;
    target.llFilter = null;
  }
}
