/*
 * Copies eight views of a RentalHouseStopActivity layout into its fields through ButterKnife's
 * finder, and clears them again on unbind. Every lookup is required: findRequiredView fails when
 * an id is missing from the source, and castView fails when the found view is not of the field's
 * class. So bind can only run once the layout holding all eight ids is in place.
 */
package com.torneza.android.rentalhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyScrollView;

public class RentalHouseStopActivity$$ViewBinder<T extends RentalHouseStopActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted field name is only used in the error message when the view is missing or has
        // the wrong type.
        target.mTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mScrollView = (MyScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
        target.mLlBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
        // This screen binds the container through linearContainer, while the transactions screen
        // binds the same field name to llt_container, so their layouts are not interchangeable.
        target.mLinearContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearContainer, "field 'mLinearContainer'"), R.id.linearContainer, "field 'mLinearContainer'");
        target.mllDialog = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dialog, "field 'mllDialog'"), R.id.ll_dialog, "field 'mllDialog'");
        target.mIvCloseAttentionDialog = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close_attention_dialog, "field 'mIvCloseAttentionDialog'"), R.id.iv_close_attention_dialog, "field 'mIvCloseAttentionDialog'");
        target.mTvAttentionDialogContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attention_dialog_content, "field 'mTvAttentionDialogContent'"), R.id.tv_attention_dialog_content, "field 'mTvAttentionDialogContent'");
        target.mTvAddAttentionComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_attention_comment, "field 'mTvAddAttentionComment'"), R.id.tv_add_attention_comment, "field 'mTvAddAttentionComment'");
    }

    /**
     * Sets back to null exactly the fields bind filled, so the activity no longer holds the views.
     * A field added to bind needs its own line here as well.
     */
    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mScrollView = null;
        target.mLlBottom = null;
        target.mLinearContainer = null;
        target.mllDialog = null;
        target.mIvCloseAttentionDialog = null;
        target.mTvAttentionDialogContent = null;
        target.mTvAddAttentionComment = null;
    }
}
