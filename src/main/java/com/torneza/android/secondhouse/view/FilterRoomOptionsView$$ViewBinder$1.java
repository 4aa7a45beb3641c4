package com.torneza.android.secondhouse.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Routes ListView item clicks to roomCountOnItemClick. The parent and id are dropped, and position
 * is passed unchanged, so 0 is the first row.
 */
class FilterRoomOptionsView$$ViewBinder$1 implements AdapterView.OnItemClickListener {
    final FilterRoomOptionsView$$ViewBinder this$0;
    final FilterRoomOptionsView val$target;

    FilterRoomOptionsView$$ViewBinder$1(FilterRoomOptionsView$$ViewBinder this$0, FilterRoomOptionsView target) {
        this.this$0 = this$0;
        this.val$target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.val$target.roomCountOnItemClick(view, position);
    }
}
