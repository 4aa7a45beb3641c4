/*
 * Connects each field of an AllReviewsAdapter.ViewHolder to its view in a row layout, and releases
 * those fields again. bind resolves each of the fourteen fields through the Finder from the source
 * view. unbind clears the same fourteen fields, so the two lists must stay in step or a view
 * reference will outlive its row.
 */
package com.torneza.android.community.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AllReviewsAdapter$ViewHolder$$ViewBinder<T extends AllReviewsAdapter.ViewHolder> implements ViewBinder<T> {

	@Override
	public void bind(final Finder finder, final T target, Object source) {
		// Every lookup is required: findRequiredView fails with the quoted field description when
		// the layout lacks that id. castView then converts the view to the field's declared type.
		// A layout change that drops or retypes one of these views therefore shows up as an error
		// when the row is bound, not as a null later.
		target.mIvIcon = finder.castView((View)finder.findRequiredView(source, 2131755716, "field 'mIvIcon'"), 2131755716, "field 'mIvIcon'");
		target.mTvName = finder.castView((View)finder.findRequiredView(source, 2131755680, "field 'mTvName'"), 2131755680, "field 'mTvName'");
		target.mTvType = finder.castView((View)finder.findRequiredView(source, 2131755736, "field 'mTvType'"), 2131755736, "field 'mTvType'");
		target.mTvDate = finder.castView((View)finder.findRequiredView(source, 2131755737, "field 'mTvDate'"), 2131755737, "field 'mTvDate'");
		target.mIvZan = finder.castView((View)finder.findRequiredView(source, 2131755742, "field 'mIvZan'"), 2131755742, "field 'mIvZan'");
		target.mTvZanCount = finder.castView((View)finder.findRequiredView(source, 2131755741, "field 'mTvZanCount'"), 2131755741, "field 'mTvZanCount'");
		target.mTvContent = finder.castView((View)finder.findRequiredView(source, 2131755048, "field 'mTvContent'"), 2131755048, "field 'mTvContent'");
		target.mTvDes = finder.castView((View)finder.findRequiredView(source, 2131755627, "field 'mTvDes'"), 2131755627, "field 'mTvDes'");
		target.mTvDelete = finder.castView((View)finder.findRequiredView(source, 2131755437, "field 'mTvDelete'"), 2131755437, "field 'mTvDelete'");
		// mTvGood is declared as a plain View, so the found view is assigned without a type cast.
		target.mTvGood = (View)finder.findRequiredView(source, 2131755738, "field 'mTvGood'");
		target.mCommonEmptyPanel = finder.castView((View)finder.findRequiredView(source, 2131755743, "field 'mCommonEmptyPanel'"), 2131755743, "field 'mCommonEmptyPanel'");
		target.mFrom = finder.castView((View)finder.findRequiredView(source, 2131755739, "field 'mFrom'"), 2131755739, "field 'mFrom'");
		target.mIvVip = finder.castView((View)finder.findRequiredView(source, 2131755735, "field 'mIvVip'"), 2131755735, "field 'mIvVip'");
		target.mLlZan = finder.castView((View)finder.findRequiredView(source, 2131755740, "field 'mLlZan'"), 2131755740, "field 'mLlZan'");
	}

	@Override
	public void unbind(T target) {
		// Nulling each field lets the holder drop its view references; any field added to bind
		// needs a matching line here.
		target.mIvIcon = null;
		target.mTvName = null;
		target.mTvType = null;
		target.mTvDate = null;
		target.mIvZan = null;
		target.mTvZanCount = null;
		target.mTvContent = null;
		target.mTvDes = null;
		target.mTvDelete = null;
		target.mTvGood = null;
		target.mCommonEmptyPanel = null;
		target.mFrom = null;
		target.mIvVip = null;
		target.mLlZan = null;
	}
}
