/*
 * Binds the title, description and host-center views of a HouseOwnerView by resource id, failing
 * if any is missing or of the wrong type. Debounced taps on the host-center view are routed to
 * onBtnHostCenterClicked, and unbind clears the three fields.
 */
package com.torneza.android.secondhouse.view.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HouseOwnerView$$ViewBinder<T extends HouseOwnerView> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131755197, "field 'mTvTitle'");
		target.mTvTitle = finder.castView(view, 2131755197, "field 'mTvTitle'");
		view = finder.findRequiredView(source, 2131755701, "field 'mTvDesc'");
		target.mTvDesc = finder.castView(view, 2131755701, "field 'mTvDesc'");
		view = finder.findRequiredView(source, 2131755856, "field 'mTvHostCenter' and method 'onBtnHostCenterClicked'");
		target.mTvHostCenter = finder.castView(view, 2131755856, "field 'mTvHostCenter'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onBtnHostCenterClicked();
			}
		});
	}

	@Override public void unbind(T target) {
		target.mTvTitle = null;
		target.mTvDesc = null;
		target.mTvHostCenter = null;
	}
}
