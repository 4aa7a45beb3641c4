/*
 * Looks up each view the HouseBasicInfoView card needs inside a source view, casts it to the type
 * of the matching card field and stores it there. For three of those views it also installs a
 * click listener that calls back into the card. bind must run before the card reads any of these
 * fields. unbind undoes only the field assignments, setting all seventeen back to null. The quoted
 * strings only label each lookup, so a failure names the field or method involved.
 */
package com.torneza.android.secondhouse.view.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.secondhouse.customview.FlowLayout;
import com.torneza.view.MyGridView;

/**
 * Typed on the card class so that the field assignments and handler calls compile against
 * HouseBasicInfoView or any subclass of it.
 */
public class HouseBasicInfoView$$ViewBinder<T extends HouseBasicInfoView> implements ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with the given description instead of
   * returning null, so a layout lacking one id stops binding at that step and later fields stay
   * unset. The single local view is reused for each lookup, so each listener is attached right
   * after its own lookup.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755876, "field 'mTvHouseTitle'");
    target.mTvHouseTitle = finder.castView(view, 2131755876, "field 'mTvHouseTitle'");
    view = finder.findRequiredView(source, 2131755878, "field 'mFlowTags'");
    target.mFlowTags = finder.castView(view, 2131755878, "field 'mFlowTags'");
    view = finder.findRequiredView(source, 2131755880, "field 'mGridViewHouseInfo'");
    target.mGridViewHouseInfo = finder.castView(view, 2131755880, "field 'mGridViewHouseInfo'");
    view = finder.findRequiredView(source, 2131755881, "field 'mJumpListContainer'");
    target.mJumpListContainer = finder.castView(view, 2131755881, "field 'mJumpListContainer'");
    view = finder.findRequiredView(source, 2131755802, "field 'mBasicInfoContainer'");
    target.mBasicInfoContainer = finder.castView(view, 2131755802, "field 'mBasicInfoContainer'");
    view = finder.findRequiredView(source, 2131755890, "field 'mFrameCellContainer'");
    target.mFrameCellContainer = finder.castView(view, 2131755890, "field 'mFrameCellContainer'");
    // The description names both the field and the handler because one view serves both roles, and
    // the listener goes on the very view just stored in mFrameCellLyt.
    view = finder.findRequiredView(source, 2131755886, "field 'mFrameCellLyt' and method 'onClickFrameImage'");
    target.mFrameCellLyt = finder.castView(view, 2131755886, "field 'mFrameCellLyt'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap calls
    // onClickFrameImage once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is captured as a final parameter, so the callback always reaches the card that
        // was bound here.
        target.onClickFrameImage();
      }
    });
    view = finder.findRequiredView(source, 2131755888, "field 'mTvFrameTitle' and method 'onClickFrameTips'");
    target.mTvFrameTitle = finder.castView(view, 2131755888, "field 'mTvFrameTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFrameTips();
      }
    });
    view = finder.findRequiredView(source, 2131755889, "field 'mIvHouseFrame'");
    target.mIvHouseFrame = finder.castView(view, 2131755889, "field 'mIvHouseFrame'");
    view = finder.findRequiredView(source, 2131755882, "field 'mTvMore' and method 'onTvMoreClicked'");
    target.mTvMore = finder.castView(view, 2131755882, "field 'mTvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTvMoreClicked();
      }
    });
    view = finder.findRequiredView(source, 2131756593, "field 'mTradedLabel'");
    target.mTradedLabel = finder.castView(view, 2131756593, "field 'mTradedLabel'");
    view = finder.findRequiredView(source, 2131755879, "field 'mParentView'");
    target.mParentView = finder.castView(view, 2131755879, "field 'mParentView'");
    view = finder.findRequiredView(source, 2131756594, "field 'mTvSelectTitle'");
    target.mTvSelectTitle = finder.castView(view, 2131756594, "field 'mTvSelectTitle'");
    view = finder.findRequiredView(source, 2131756595, "field 'mTvSelectDesc'");
    target.mTvSelectDesc = finder.castView(view, 2131756595, "field 'mTvSelectDesc'");
    view = finder.findRequiredView(source, 2131756596, "field 'mTvSelectMore'");
    target.mTvSelectMore = finder.castView(view, 2131756596, "field 'mTvSelectMore'");
    view = finder.findRequiredView(source, 2131755686, "field 'mRlSelectHouse'");
    target.mRlSelectHouse = finder.castView(view, 2131755686, "field 'mRlSelectHouse'");
    view = finder.findRequiredView(source, 2131755887, "field 'mIvFrameDivider'");
    target.mIvFrameDivider = finder.castView(view, 2131755887, "field 'mIvFrameDivider'");
  }

  /**
   * Clears only field references; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvHouseTitle = null;
    target.mFlowTags = null;
    target.mGridViewHouseInfo = null;
    target.mJumpListContainer = null;
    target.mBasicInfoContainer = null;
    target.mFrameCellContainer = null;
    target.mFrameCellLyt = null;
    target.mTvFrameTitle = null;
    target.mIvHouseFrame = null;
    target.mTvMore = null;
    target.mTradedLabel = null;
    target.mParentView = null;
    target.mTvSelectTitle = null;
    target.mTvSelectDesc = null;
    target.mTvSelectMore = null;
    target.mRlSelectHouse = null;
    target.mIvFrameDivider = null;
  }
}
