package com.torneza.android.secondhouse.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * DebouncingOnClickListener drops repeat clicks that come in quick succession. Accepted clicks go
 * to submitOnClick.
 */
class FilterRoomOptionsView$$ViewBinder$2 extends DebouncingOnClickListener {
    final FilterRoomOptionsView$$ViewBinder this$0;
    final FilterRoomOptionsView val$target;

    FilterRoomOptionsView$$ViewBinder$2(FilterRoomOptionsView$$ViewBinder this$0, FilterRoomOptionsView target) {
        this.this$0 = this$0;
        this.val$target = target;
    }

    @Override
    public void doClick(View view) {
        this.val$target.submitOnClick();
    }
}
