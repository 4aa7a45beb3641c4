/*
 * ButterKnife binder that finds the title bar by its resource id and assigns it to the activity's
 * mTitleBar, then sets the field back to null on unbind.
 */
package com.torneza.android.house;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.middlewarelibrary.view.MyTitleBar;

public class HouseListMapModeActivity$$ViewBinder<T extends HouseListMapModeActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder,
			final T target, Object source) {
		target.mTitleBar = finder.<MyTitleBar>castView(
				(View) finder.findRequiredView(source, 0x7f1000c9,
						"field 'mTitleBar'"), 0x7f1000c9, "field 'mTitleBar'");
	}

	@Override
	public void unbind(T target) {
		target.mTitleBar = null;
	}
}
