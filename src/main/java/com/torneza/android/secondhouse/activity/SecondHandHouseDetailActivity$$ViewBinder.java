/*
 * Binds the detail screen's layout views into the activity's fields and clears them again. bind
 * looks up each id in source through the finder as a required view, then casts it to the field's
 * declared type. The two shade views are stored as plain Views without a cast. unbind undoes bind
 * by nulling each of the eleven fields that bind set.
 */
package com.torneza.android.secondhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyScrollView;

/**
 * The binder is generic over T, so it serves SecondHandHouseDetailActivity and any subclass. It
 * assigns the target's fields directly, so those fields must stay non-private in the activity.
 */
public class SecondHandHouseDetailActivity$$ViewBinder<T extends SecondHandHouseDetailActivity> implements ViewBinder<T> {
	@Override
	@SuppressWarnings("unchecked")
	public void bind(final Finder finder, final T target, Object source) {
		View view;
		// Each lookup is a required one, so the layout must contain every id listed here. The
		// quoted field description is the text the finder uses when it reports a missing view or a
		// wrong type.
		view = finder.findRequiredView(source, R.id.mLinearContainer, "field 'mLinearContainer'");
		target.mLinearContainer = (LinearLayout) finder.castView(view, R.id.mLinearContainer, "field 'mLinearContainer'");
		view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
		target.mScrollView = (MyScrollView) finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
		view = finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
		target.mTitleBar = (MyTitleBar) finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
		view = finder.findRequiredView(source, R.id.mllDialog, "field 'mllDialog'");
		target.mllDialog = (LinearLayout) finder.castView(view, R.id.mllDialog, "field 'mllDialog'");
		view = finder.findRequiredView(source, R.id.mLlBottom, "field 'mLlBottom'");
		target.mLlBottom = (LinearLayout) finder.castView(view, R.id.mLlBottom, "field 'mLlBottom'");
		view = finder.findRequiredView(source, R.id.iv_close_attention_dialog, "field 'mIvCloseAttentionDialog'");
		target.mIvCloseAttentionDialog = (ImageView) finder.castView(view, R.id.iv_close_attention_dialog, "field 'mIvCloseAttentionDialog'");
		view = finder.findRequiredView(source, R.id.tv_attentoin_dialog_content, "field 'mTvAttentionDialogContent'");
		target.mTvAttentionDialogContent = (TextView) finder.castView(view, R.id.tv_attentoin_dialog_content, "field 'mTvAttentionDialogContent'");
		view = finder.findRequiredView(source, R.id.tv_add_attention_comment, "field 'mTvAddAttentionComment'");
		target.mTvAddAttentionComment = (TextView) finder.castView(view, R.id.tv_add_attention_comment, "field 'mTvAddAttentionComment'");
		view = finder.findRequiredView(source, R.id.mRlSecondHouseDetail, "field 'mRlSecondHouseDetail'");
		target.mRlSecondHouseDetail = (RelativeLayout) finder.castView(view, R.id.mRlSecondHouseDetail, "field 'mRlSecondHouseDetail'");
		// There is no castView step here: mShadeAbove and mShadeBelow are declared as View, so the
		// found view is assigned as it is.
		view = finder.findRequiredView(source, R.id.mShadeAbove, "field 'mShadeAbove'");
		target.mShadeAbove = view;
		view = finder.findRequiredView(source, R.id.mShadeBelow, "field 'mShadeBelow'");
		target.mShadeBelow = view;
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields releases the activity's references to the views it bound.
		target.mLinearContainer = null;
		target.mScrollView = null;
		target.mTitleBar = null;
		target.mllDialog = null;
		target.mLlBottom = null;
		target.mIvCloseAttentionDialog = null;
		target.mTvAttentionDialogContent = null;
		target.mTvAddAttentionComment = null;
		target.mRlSecondHouseDetail = null;
		target.mShadeAbove = null;
		target.mShadeBelow = null;
	}
}
