/*
 * Attaches the activity's six annotated fields to views found by resource id, and hooks four of
 * those views to the activity's click handlers. bind must run before the activity uses these
 * fields, and unbind sets every bound field back to null. Each lookup passes a description that
 * names the field, and for clickable views also the method, so a missing view can be reported by
 * name.
 */
package com.torneza.android.houseevaluation;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

public class EvaluationMainActivity$$ViewBinder<T extends EvaluationMainActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.myTitleBar, "field 'mTitleBar'");
		target.mTitleBar = finder.castView(view, R.id.myTitleBar, "field 'mTitleBar'");
		view = finder.findRequiredView(source, R.id.tv_start_content, "field 'mDesc'");
		target.mDesc = finder.castView(view, R.id.tv_start_content, "field 'mDesc'");
		// One view serves as both the field and the click target, so its listener is attached to
		// the same view that was just cast.
		view = finder.findRequiredView(source, R.id.item_name, "field 'mTvName' and method 'selectCommunity'");
		target.mTvName = finder.castView(view, R.id.item_name, "field 'mTvName'");
		// The debouncing listener drops a repeated tap that comes right after the first, so one
		// quick double tap cannot start selectCommunity twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.selectCommunity();
			}
		});
		view = finder.findRequiredView(source, R.id.item_address, "field 'mTvAddress' and method 'selectAddress'");
		target.mTvAddress = finder.castView(view, R.id.item_address, "field 'mTvAddress'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.selectAddress();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_eval, "field 'mTvSubmit' and method 'submit'");
		target.mTvSubmit = finder.castView(view, R.id.tv_eval, "field 'mTvSubmit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.submit();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_use_old, "field 'mIvUseOld' and method 'toOld'");
		target.mIvUseOld = finder.castView(view, R.id.iv_use_old, "field 'mIvUseOld'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.toOld();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared here; the click listeners set in bind stay on the views.
		target.mTitleBar = null;
		target.mDesc = null;
		target.mTvName = null;
		target.mTvAddress = null;
		target.mTvSubmit = null;
		target.mIvUseOld = null;
	}
}
