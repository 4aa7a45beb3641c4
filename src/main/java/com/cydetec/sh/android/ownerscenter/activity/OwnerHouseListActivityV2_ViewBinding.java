/*
 * ButterKnife binding for OwnerHouseListActivityV2. The constructor looks up the phone layout,
 * pager and tab indicator under a root view (by default the window's decor view) and assigns them
 * to the activity's fields. It also routes clicks on the phone layout to the activity's onClick
 * through a debouncing listener. unbind clears those fields and the listener, and can succeed only
 * once.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;
import com.viewpagerindicator.TabPageIndicator;

public class OwnerHouseListActivityV2_ViewBinding implements Unbinder {
  private OwnerHouseListActivityV2 target;

  private View phoneNumberLayoutView;

  @UiThread
  public OwnerHouseListActivityV2_ViewBinding(OwnerHouseListActivityV2 target) {
    // The decor view holds the whole window, so the lookups work once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerHouseListActivityV2_ViewBinding(final OwnerHouseListActivityV2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.phone_number_layout, "field 'phoneNumberLayout' and method 'onClick'");
    target.phoneNumberLayout = Utils.castView(view, R.id.phone_number_layout, "field 'phoneNumberLayout'", LinearLayout.class);
    phoneNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragmentPager = Utils.findRequiredViewAsType(source, R.id.owner_fragment, "field 'fragmentPager'", ViewPager.class);
    target.tab_indicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tab_indicator'", TabPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerHouseListActivityV2 target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberLayout = null;
    target.fragmentPager = null;
    target.tab_indicator = null;

    phoneNumberLayoutView.setOnClickListener(null);
    phoneNumberLayoutView = null;
  }
}
