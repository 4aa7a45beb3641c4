package com.torneza.android.secondhouse.view.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a click on the title to onClickIntrTilte. The debouncing base class drops quick repeat
 * taps.
 */
class HouseIntrCardView$$ViewBinder$1 extends DebouncingOnClickListener {
    final /* synthetic */ HouseIntrCardView$$ViewBinder this$0;
    final /* synthetic */ HouseIntrCardView val$target;

    HouseIntrCardView$$ViewBinder$1(HouseIntrCardView$$ViewBinder this$0, HouseIntrCardView houseIntrCardView) {
        this.this$0 = this$0;
        this.val$target = houseIntrCardView;
    }

    @Override
    public void doClick(View view) {
        this.val$target.onClickIntrTilte();
    }
}
