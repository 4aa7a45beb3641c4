/*
 * Connects the webView and lytShanghai fields of NewHouseWebView to their layout views by id and
 * releases them in unbind. Lookups use findRequiredViewAsType on the decor view unless a source
 * view is passed in, and unbind throws IllegalStateException once the target has already been
 * cleared.
 */
package com.cydetec.sh.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.component.views.webview.webview.BaseWebView;
import com.cydetec.sh.android.R;

public class NewHouseWebView_ViewBinding implements Unbinder {
  private NewHouseWebView target;

  @UiThread
  public NewHouseWebView_ViewBinding(NewHouseWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseWebView_ViewBinding(NewHouseWebView target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BaseWebView.class);
    target.lytShanghai = Utils.findRequiredViewAsType(source, R.id.lyt_shanghai, "field 'lytShanghai'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are nulled; the views themselves are not touched.
    target.webView = null;
    target.lytShanghai = null;
  }
}
