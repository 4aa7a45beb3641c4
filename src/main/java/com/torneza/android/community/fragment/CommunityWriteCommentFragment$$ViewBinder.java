/*
 * Connects the fragment's annotated fields to views in its inflated layout and wires the two event
 * handlers. bind must run after inflation and before any field is used. It looks up each required
 * id in source, casts the view to the field's type, then attaches a text watcher to the text field
 * and a click listener to the confirm view. unbind clears all six view fields, so the fragment
 * keeps no reference to views that have been torn down.
 */
package com.torneza.android.community.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.secondhouse.customview.FlowLayout;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyTextView;

public class CommunityWriteCommentFragment$$ViewBinder<T extends CommunityWriteCommentFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description if the id is absent from the layout,
        // so a missing view fails at bind time instead of showing up later as a null field.
        target.mTitleBar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        // The text-field lookup is kept in view so that the field and the text watcher use the
        // very same instance.
        view = (View) finder.findRequiredView(source, R.id.et, "field 'mEt' and method 'afterHouseTextChanged'");
        target.mEt = (EditText) finder.castView(view, R.id.et, "field 'mEt'");
        ((TextView) view).addTextChangedListener(new CommunityWriteCommentFragment$$ViewBinder$1(this, target));
        target.mTxtLimit = (MyTextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_limit, "field 'mTxtLimit'"), R.id.txt_limit, "field 'mTxtLimit'");
        target.mLyTags = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ly_tags, "field 'mLyTags'"), R.id.ly_tags, "field 'mLyTags'");
        target.mFlowLayout = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_layout, "field 'mFlowLayout'"), R.id.flow_layout, "field 'mFlowLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_confirm_post, "field 'mTvConfirmPost' and method 'onConfirmPostClicked'");
        target.mTvConfirmPost = (TextView) finder.castView(view, R.id.tv_confirm_post, "field 'mTvConfirmPost'");
        view.setOnClickListener(new CommunityWriteCommentFragment$$ViewBinder$2(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mEt = null;
        target.mTxtLimit = null;
        target.mLyTags = null;
        target.mFlowLayout = null;
        target.mTvConfirmPost = null;
    }
}
