/*
 * ButterKnife binder for MySeeRecordAllActivity: bind finds the pager and title bar by id in
 * source, stopping with an error if either view is missing, and assigns them to the activity's
 * fields; unbind clears both fields.
 */
package newhouse.android;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MySeeRecordAllActivity$$ViewBinder<T extends newhouse.android.MySeeRecordAllActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is not found.
    view = finder.findRequiredView(source, R.id.vp_main_content, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.vp_main_content, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mPager = null;
    target.mTitleBar = null;
  }
}
