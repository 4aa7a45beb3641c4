/*
 * Binds and releases the five views of BaseOwnerHouseListFragment: the constructor looks up each
 * id in source and stores it in the matching target field, and unbind clears them again.
 */
package com.cydetec.sh.android.ownerscenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class BaseOwnerHouseListFragment_ViewBinding implements Unbinder {
  private BaseOwnerHouseListFragment target;

  @UiThread
  public BaseOwnerHouseListFragment_ViewBinding(BaseOwnerHouseListFragment target, View source) {
    this.target = target;

    // These lookups throw an exception naming the field when the id is absent or, for the typed
    // lookup, the view is of another class.
    target.listRecy = Utils.findRequiredViewAsType(source, R.id.list_recy, "field 'listRecy'", RecyclerView.class);
    target.listSwip = Utils.findRequiredViewAsType(source, R.id.list_swip, "field 'listSwip'", SwipeRefreshLayout.class);
    target.list_no_net = Utils.findRequiredView(source, R.id.list_no_net, "field 'list_no_net'");
    target.list_owner_no_data = Utils.findRequiredView(source, R.id.list_owner_no_data, "field 'list_owner_no_data'");
    target.list_loading = Utils.findRequiredView(source, R.id.list_loading, "field 'list_loading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseOwnerHouseListFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRecy = null;
    target.listSwip = null;
    target.list_no_net = null;
    target.list_owner_no_data = null;
    target.list_loading = null;
  }
}
