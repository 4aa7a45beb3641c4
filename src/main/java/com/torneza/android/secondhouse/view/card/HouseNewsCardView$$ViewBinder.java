/*
 * Wires a HouseNewsCardView to its layout. bind looks up each required view by resource id, casts
 * it to the field's declared type and stores it on the target, then attaches debounced click
 * listeners to the timeline and see-record layouts that call the card's handlers. unbind clears
 * every field that bind assigned.
 */
package com.torneza.android.secondhouse.view.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HouseNewsCardView$$ViewBinder<T extends HouseNewsCardView> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView throws if the id is absent from source, and castView throws if the view is
	 * not the field's type, so a layout that drops or retypes one of these views fails here, at
	 * bind time.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, 2131756644, "field 'mHouseNewsTitle'");
		target.mHouseNewsTitle = finder.castView(view, 2131756644, "field 'mHouseNewsTitle'");
		view = finder.findRequiredView(source, 2131756647, "field 'mSeeRecordTitle'");
		target.mSeeRecordTitle = finder.castView(view, 2131756647, "field 'mSeeRecordTitle'");
		view = finder.findRequiredView(source, 2131756649, "field 'mSeeRecordDate'");
		target.mSeeRecordDate = finder.castView(view, 2131756649, "field 'mSeeRecordDate'");
		view = finder.findRequiredView(source, 2131756651, "field 'mTimeLineTitle'");
		target.mTimeLineTitle = finder.castView(view, 2131756651, "field 'mTimeLineTitle'");
		view = finder.findRequiredView(source, 2131756653, "field 'mTimeLineDate'");
		target.mTimeLineDate = finder.castView(view, 2131756653, "field 'mTimeLineDate'");
		view = finder.findRequiredView(source, 2131756645, "field 'mHouseNewsList'");
		target.mHouseNewsList = finder.castView(view, 2131756645, "field 'mHouseNewsList'");
		view = finder.findRequiredView(source, 2131756650, "field 'mTimeLineLyt' and method 'onClickTimeLine'");
		target.mTimeLineLyt = finder.castView(view, 2131756650, "field 'mTimeLineLyt'");
		// The anonymous listener captures target, so the parameter must be final; the debouncing
		// base class ignores a repeated tap that arrives before the previous click has been
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClickTimeLine();
			}
		});
		view = finder.findRequiredView(source, 2131756646, "field 'mAllSeeRecordLyt' and method 'onClickAllSeeRecord'");
		target.mAllSeeRecordLyt = finder.castView(view, 2131756646, "field 'mAllSeeRecordLyt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClickAllSeeRecord();
			}
		});
	}

	@Override public void unbind(T target) {
		target.mHouseNewsTitle = null;
		target.mSeeRecordTitle = null;
		target.mSeeRecordDate = null;
		target.mTimeLineTitle = null;
		target.mTimeLineDate = null;
		target.mHouseNewsList = null;
		target.mTimeLineLyt = null;
		target.mAllSeeRecordLyt = null;
	}
}
