/*
 * Wraps a RentHouseItemView as a list row. bindData hands a ListBean to that view, onLastItemBound
 * hides its divider, and the two mark methods switch the title between gray and dark so the
 * adapter can show which listings were already browsed.
 */
package com.framework.component.module.rent.Holder;

import android.content.Context;
import android.view.View;

import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.module.house.rent.view.RentHouseItemView;

public class TenementViewHolder extends PullBaseViewHolder<ListBean>{

    private RentHouseItemView houseItemView;

    public TenementViewHolder(Context context ) {
        super(new RentHouseItemView(context));
        // The view is built in the constructor and passed to super, so itemView is always a
        // RentHouseItemView and this cast holds.
        houseItemView = (RentHouseItemView) itemView;
    }

    @Override
    protected void initViews(View itemView) {

    }

    @Override
    public void bindData(ListBean data) {
        houseItemView.bindData(data);

    }

    @Override
    public void onLastItemBound() {
        houseItemView.hideDivider();
    }

    public void markBrowsed() {
        houseItemView.setTitleColorGray();
    }

    public void markUnbrowsed() {
        houseItemView.setTitleColorDark();
    }
}
