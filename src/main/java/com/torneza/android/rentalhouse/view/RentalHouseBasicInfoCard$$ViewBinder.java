/*
 * Connects a RentalHouseBasicInfoCard to its inflated layout. bind finds fifteen views by resource
 * id inside the source, casts each one to the type of the matching card field and stores it there.
 * It also gives four of those views click listeners that call the card's handler methods. unbind
 * clears the same fifteen fields so the card stops holding the views, but the listeners stay
 * attached to the views. The card's fields are only usable after bind has run, which is why the
 * card binds at the very start of its initViews.
 */
package com.torneza.android.rentalhouse.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.android.R;

/**
 * The type parameter lets this binder serve RentalHouseBasicInfoCard or any subclass of it,
 * because every field is reached through T.
 */
public class RentalHouseBasicInfoCard$$ViewBinder<T extends RentalHouseBasicInfoCard> implements ViewBinder<T> {
    /**
     * Every lookup is required. If the layout lacks an id, or the view found has the wrong type,
     * findRequiredView or castView throws, and the quoted description names the field. Binding
     * stops at that point, so fields earlier in the sequence are already set.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_house_title, "field 'mTvHouseTitle'");
        target.mTvHouseTitle = finder.castView(view, R.id.tv_house_title, "field 'mTvHouseTitle'");
        view = finder.findRequiredView(source, R.id.flow_tags, "field 'mFlowTags'");
        target.mFlowTags = finder.castView(view, R.id.flow_tags, "field 'mFlowTags'");
        view = finder.findRequiredView(source, R.id.gridView_house_info, "field 'mGridViewHouseInfo'");
        target.mGridViewHouseInfo = finder.castView(view, R.id.gridView_house_info, "field 'mGridViewHouseInfo'");
        view = finder.findRequiredView(source, R.id.jump_list_container, "field 'mJumpListContainer'");
        target.mJumpListContainer = finder.castView(view, R.id.jump_list_container, "field 'mJumpListContainer'");
        view = finder.findRequiredView(source, R.id.basic_info_container, "field 'mBasicInfoContainer'");
        target.mBasicInfoContainer = finder.castView(view, R.id.basic_info_container, "field 'mBasicInfoContainer'");
        view = finder.findRequiredView(source, R.id.frame_cell_container, "field 'mFrameCellContainer'");
        target.mFrameCellContainer = finder.castView(view, R.id.frame_cell_container, "field 'mFrameCellContainer'");
        // The description names both the field and the click handler because this one view serves
        // both roles: it is first cast into the field and then given the listener.
        view = finder.findRequiredView(source, R.id.frame_cell_lyt, "field 'mFrameCellLyt' and method 'onClickFrameImage'");
        target.mFrameCellLyt = finder.castView(view, R.id.frame_cell_lyt, "field 'mFrameCellLyt'");
        // DebouncingOnClickListener ignores further clicks that arrive before it re-enables
        // itself, so a fast repeat tap does not call the handler twice. The listener calls through
        // the final target rather than the reused view variable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClickFrameImage();
            }
        });
        // The frame title is both a bound field and the tap target that shows the area tips dialog
        // through onClickFrameTips.
        view = finder.findRequiredView(source, R.id.tv_frame_title, "field 'mTvFrameTitle' and method 'onClickFrameTips'");
        target.mTvFrameTitle = finder.castView(view, R.id.tv_frame_title, "field 'mTvFrameTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClickFrameTips();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_house_frame, "field 'mIvHouseFrame'");
        target.mIvHouseFrame = finder.castView(view, R.id.iv_house_frame, "field 'mIvHouseFrame'");
        // The more-info link forwards its taps to onTvMoreClicked, which acts only once a house
        // code has been bound.
        view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onTvMoreClicked'");
        target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onTvMoreClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_house_label, "field 'mIvHouseLabel'");
        target.mIvHouseLabel = finder.castView(view, R.id.iv_house_label, "field 'mIvHouseLabel'");
        view = finder.findRequiredView(source, R.id.parent_view, "field 'mParentView'");
        target.mParentView = finder.castView(view, R.id.parent_view, "field 'mParentView'");
        view = finder.findRequiredView(source, R.id.tv_house_support_title, "field 'mTvHouseSupportTitle'");
        target.mTvHouseSupportTitle = finder.castView(view, R.id.tv_house_support_title, "field 'mTvHouseSupportTitle'");
        view = finder.findRequiredView(source, R.id.rv_house_support_list, "field 'mRvHouseSupportList'");
        target.mRvHouseSupportList = finder.castView(view, R.id.rv_house_support_list, "field 'mRvHouseSupportList'");
        // The whole support row is the tap target for onClickHouseSupport, not just its title or
        // list.
        view = finder.findRequiredView(source, R.id.ll_house_support, "field 'mLlHouseSupport' and method 'onClickHouseSupport'");
        target.mLlHouseSupport = finder.castView(view, R.id.ll_house_support, "field 'mLlHouseSupport'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View v
            ) {
                target.onClickHouseSupport();
            }
        });
    }

    /**
     * Nulls exactly the fields set in bind. Any field added to bind needs a matching line here, or
     * the card keeps a reference to that view after unbinding.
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
        target.mIvHouseLabel = null;
        target.mParentView = null;
        target.mTvHouseSupportTitle = null;
        target.mRvHouseSupportList = null;
        target.mLlHouseSupport = null;
    }
}
