/*
 * View holder for one second-hand house row on the map screen. The row view is a
 * SecondHandHouseItemLayout. bindData stores the row's houseSellId and fills the layout. A click,
 * filtered by NoDoubleClickListener, opens HouseDetailActivity with that id as the "houseSellId"
 * extra. Clicks before any bind, or with an empty id, do nothing.
 */
package com.framework.component.map;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.framework.component.module.secondhand.list.SecondHandHouseItemLayout;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.cydetec.sh.android.tenement.bean.ListBean;

public class HouseSecondHandMapDataHolder extends PullBaseViewHolder<ListBean> {

    private final SecondHandHouseItemLayout itemLayout;
    private Context context;
    private String houseSellId;

    public HouseSecondHandMapDataHolder(Context context) {
        super(new SecondHandHouseItemLayout(context));
        this.context = context;
        // The cast relies on itemView being the layout passed to super above.
        itemLayout = (SecondHandHouseItemLayout) itemView;
        setClickListener(itemView);
    }

    private void setClickListener(View view) {
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // houseSellId is read at click time, so a reused holder opens the most recently
                // bound house.
                if (!TextUtils.isEmpty(houseSellId)){
                    openHouseDetail();
                }
            }
        });
    }
    private void openHouseDetail() {
        Intent intent = new Intent(context,HouseDetailActivity.class);
        // HouseDetailActivity reads the id under the extra key "houseSellId".
        intent.putExtra("houseSellId",houseSellId);
        context.startActivity(intent);
    }
    @Override
    protected void initViews(View view) {

    }

    @Override
    public void bindData(ListBean data) {
        // Stored before binding so that a later click opens this row's house.
        houseSellId = data.houseSellId;
        itemLayout.bindHouse(data);
    }
}
