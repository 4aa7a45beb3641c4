/*
 * Binds OwnerCommonEditActivity's annotated views. The constructor looks up each required view
 * under the given root, assigns it to the activity's field, and wires the back and tip views to
 * the activity's two onClick methods through debouncing listeners. unbind undoes all of this and
 * may be called only once.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydetec.sh.android.R;

public class OwnerCommonEditActivity_ViewBinding implements Unbinder {
  private OwnerCommonEditActivity target;

  private View backView;

  private View tipView;

  @UiThread
  public OwnerCommonEditActivity_ViewBinding(OwnerCommonEditActivity target) {
    // Uses the window's decor view as the search root, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerCommonEditActivity_ViewBinding(final OwnerCommonEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is absent or has a
    // different view type.
    target.etJudgeComment = Utils.findRequiredViewAsType(source, R.id.et_judge_comment, "field 'etJudgeComment'", EditText.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tvMessage2'", TextView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ScrollView.class);
    // The tip row has no field; its view is kept only so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_tip, "method 'onClick'");
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerCommonEditActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views assigned in the activity's bindViews are not cleared here.
    target.etJudgeComment = null;
    target.warning = null;
    target.tvMessage = null;
    target.back = null;
    target.tvMessage2 = null;
    target.success = null;
    target.contentView = null;

    backView.setOnClickListener(null);
    backView = null;
    tipView.setOnClickListener(null);
    tipView = null;
  }
}
