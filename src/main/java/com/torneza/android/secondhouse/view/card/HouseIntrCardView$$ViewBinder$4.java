/*
 * Click listener for the agent comment section that the view binder installs; through
 * DebouncingOnClickListener it suppresses rapid repeat taps and passes each accepted click to the
 * card's onClickAgentComment.
 */
package com.torneza.android.secondhouse.view.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseIntrCardView$$ViewBinder$4 extends DebouncingOnClickListener {
    final HouseIntrCardView$$ViewBinder binder;
    final HouseIntrCardView target;

    HouseIntrCardView$$ViewBinder$4(HouseIntrCardView$$ViewBinder binder, HouseIntrCardView houseIntrCardView) {
        this.binder = binder;
        this.target = houseIntrCardView;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickAgentComment();
    }
}
