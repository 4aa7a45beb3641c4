/*
 * Binds the seven annotated views of BaseActivityHouseList to their layout ids and wires clicks
 * for four of them. inject looks up each view through the ButterKnife Finder, casts it to the
 * field's type and stores it on the target. The back button, search bar, chat button and
 * sort-filter bar also get listeners that all forward to the target's single onClick. reset nulls
 * every field that inject set.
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

public class BaseActivityHouseList$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseActivityHouseList target, Object source) {
    View view;
    // The description passed with each lookup names the field and the method, and findRequiredView
    // uses it in its error when the id is not found in source.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = (ImageView) view;
    // Each listener passes the click to VdsAgent.onClick first, then delegates to target.onClick,
    // which switches on the view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
          VdsAgent.onClick(this, v);
          target.onClick(v);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.etSearch = (TextView) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
          VdsAgent.onClick(this, v);
          target.onClick(v);
        }
      });
    target.flChat = (FrameLayout) finder.findRequiredView(source, R.id.fl_chat, "field 'flChat'");
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
    target.btnChat = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
          VdsAgent.onClick(this, v);
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sortfilter, "field 'llSortfilter' and method 'onClick'");
    target.llSortfilter = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
          VdsAgent.onClick(this, v);
          target.onClick(v);
        }
      });
  }

  /**
   * Clears every view reference that inject assigned.
   */
  public static void reset(BaseActivityHouseList target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.flChat = null;
    target.btnChat = null;
    target.llSortfilter = null;
  }
}
