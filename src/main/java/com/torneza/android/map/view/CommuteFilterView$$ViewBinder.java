/*
 * Connects a CommuteFilterView to its layout. bind looks up each view by id in source, stores it
 * in the target's fields, and wires taps, focus, text changes and list taps to the target's
 * handler methods. unbind clears the fields again. Every lookup uses findRequiredView, so a layout
 * missing any of these ids fails at bind time with the quoted field or method name in the message.
 * bind must run once the layout exists and before the target touches its fields.
 */
package com.torneza.android.map.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torneza.view.TimeSeeKBar;

import com.torneza.android.R;

/**
 * The fields and handler methods of T are reached directly, so they must stay visible from this
 * package.
 */
public class CommuteFilterView$$ViewBinder<T extends CommuteFilterView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's type and fails with the id and field
        // name when it does not match.
        target.mSeekBar = (TimeSeeKBar) finder.castView((View) finder.findRequiredView(source, R.id.seekBar, "field 'mSeekBar'"), R.id.seekBar, "field 'mSeekBar'");
        target.mEtAddress = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'"), R.id.et_address, "field 'mEtAddress'");
        target.mIvWalk = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_walk, "field 'mIvWalk'"), R.id.iv_walk, "field 'mIvWalk'");
        target.mTvWalk = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_walk, "field 'mTvWalk'"), R.id.tv_walk, "field 'mTvWalk'");
        // type_walk is looked up twice, once here for the field and once below for the walk tap;
        // type_driver and ll_find_house are handled the same way.
        target.mTypeWalk = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.type_walk, "field 'mTypeWalk'"), R.id.type_walk, "field 'mTypeWalk'");
        target.mIvDriver = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_driver, "field 'mIvDriver'"), R.id.iv_driver, "field 'mIvDriver'");
        target.mTvDriver = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_driver, "field 'mTvDriver'"), R.id.tv_driver, "field 'mTvDriver'");
        target.mTypeDriver = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.type_driver, "field 'mTypeDriver'"), R.id.type_driver, "field 'mTypeDriver'");
        target.mLlTravelType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_travel_type, "field 'mLlTravelType'"), R.id.ll_travel_type, "field 'mLlTravelType'");
        target.mDividerCommuteTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.divider_commute_time, "field 'mDividerCommuteTime'"), R.id.divider_commute_time, "field 'mDividerCommuteTime'");
        target.mSugListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.sugListView, "field 'mSugListView'"), R.id.sugListView, "field 'mSugListView'");
        target.mRlSug = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_sug, "field 'mRlSug'"), R.id.rl_sug, "field 'mRlSug'");
        target.mLlFindHouse = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_find_house, "field 'mLlFindHouse'"), R.id.ll_find_house, "field 'mLlFindHouse'");
        target.mTvFindHouse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_find_house, "field 'mTvFindHouse'"), R.id.tv_find_house, "field 'mTvFindHouse'");
        target.mTvNoAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_address, "field 'mTvNoAddress'"), R.id.tv_no_address, "field 'mTvNoAddress'");
        target.mLlRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
        ((View) finder.findRequiredView(source, R.id.type_walk, "method 'onWalkClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // DebouncingOnClickListener ignores taps that follow too quickly, so a double tap
                // on the walk option calls onWalkClicked once.
                target.onWalkClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.type_driver, "method 'onDriverClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDriverClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_find_house, "method 'onFindHouseClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFindHouseClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.et_address, "method 'onClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // et_address is wired three ways: a tap calls onClicked, a focus change calls
                // onFocusChange, and each edit calls afterTextChanged.
                target.onClicked();
            }
        });
        ((View) finder.findRequiredView(source, R.id.et_address, "method 'onFocusChange'")).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                // Passes the view and whether it now has focus.
                target.onFocusChange(p0, p1);
            }
        });
        ((TextView) finder.findRequiredView(source, R.id.et_address, "method 'afterTextChanged'")).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
                // Only the after-change event is forwarded. The other two callbacks are required
                // by TextWatcher and do nothing.
                target.afterTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        });
        ((AdapterView<?>) finder.findRequiredView(source, R.id.sugListView, "method 'onItemClicked'")).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the tapped row's position reaches the target. The list, the row view and
                // the id are not passed on.
                target.onItemClicked(p2);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_root, "method 'onRootViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // ll_root is both the mLlRoot field and a tap target, wired to onRootViewClicked.
                target.onRootViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind only nulls the fields. The listeners set in bind stay on the views and still hold
        // the target.
        target.mSeekBar = null;
        target.mEtAddress = null;
        target.mIvWalk = null;
        target.mTvWalk = null;
        target.mTypeWalk = null;
        target.mIvDriver = null;
        target.mTvDriver = null;
        target.mTypeDriver = null;
        target.mLlTravelType = null;
        target.mDividerCommuteTime = null;
        target.mSugListView = null;
        target.mRlSug = null;
        target.mLlFindHouse = null;
        target.mTvFindHouse = null;
        target.mTvNoAddress = null;
        target.mLlRoot = null;
    }
}
