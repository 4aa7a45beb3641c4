/*
 * Connects FilterRoomOptionsView to its views for ButterKnife. bind finds the room list and submit
 * button in source, stores the list in the target's field and attaches the two listener classes.
 * unbind only clears that field.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

public class FilterRoomOptionsView$$ViewBinder<T extends FilterRoomOptionsView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with this description when the view is absent, so the layout must
        // contain both views.
        View view = (View) finder.findRequiredView(source, 2131755991, "field \'mRoomListView\' and method \'roomCountOnItemClick\'");
        target.mRoomListView = (ListView) finder.castView(view, 2131755991, "field \'mRoomListView\'");
        ((AdapterView) view).setOnItemClickListener(new FilterRoomOptionsView$$ViewBinder$1(this, target));
        ((View) finder.findRequiredView(source, 2131756293, "method \'submitOnClick\'")).setOnClickListener(new FilterRoomOptionsView$$ViewBinder$2(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mRoomListView = null;
    }
}
