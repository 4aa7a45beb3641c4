/*
 * Forwards item clicks on the room list to the target's roomCountOnItemClick, passing the clicked
 * row view and its position; the parent and id arguments are dropped.
 */
package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;

class FilterRoomOptionsView$$ViewBinder$1 implements AdapterView.OnItemClickListener {
    final FilterRoomOptionsView$$ViewBinder binder;
    final FilterRoomOptionsView target;

    FilterRoomOptionsView$$ViewBinder$1(FilterRoomOptionsView$$ViewBinder binder, FilterRoomOptionsView target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.target.roomCountOnItemClick(view, position);
    }
}
