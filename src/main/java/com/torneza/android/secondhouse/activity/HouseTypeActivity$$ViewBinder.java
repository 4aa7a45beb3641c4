/*
 * Connects HouseTypeActivity's back button, title text, floor-plan image and cell list to its
 * fields by numeric id from the given source. unbind clears all four fields. bind also gives the
 * back button a click listener that calls onBackButtonClick. That is how the activity's click
 * method gets wired to the button.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.view.MyTextView;

public class HouseTypeActivity$$ViewBinder<T extends HouseTypeActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755196, "field 'mBackButton' and method 'onBackButtonClick'");
    target.mBackButton = finder.castView(view, 2131755196, "field 'mBackButton'");
    // DebouncingOnClickListener drops a repeat click that comes before the previous one has been
    // handled, so a quick double tap calls onBackButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClick();
      }
    });
    view = finder.findRequiredView(source, 2131755155, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, 2131755155, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, 2131755309, "field 'mHouseTypeImageView'");
    target.mHouseTypeImageView = finder.castView(view, 2131755309, "field 'mHouseTypeImageView'");
    view = finder.findRequiredView(source, 2131755480, "field 'mCellInfoListView'");
    target.mCellInfoListView = finder.castView(view, 2131755480, "field 'mCellInfoListView'");
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind is left on the view. Only the field references are cleared.
    target.mBackButton = null;
    target.mTitleTextView = null;
    target.mHouseTypeImageView = null;
    target.mCellInfoListView = null;
  }
}
