/*
 * Static card built from the cell_manage_house layout. Its only behaviour is the manage-house
 * button click wired in bindViews, and it ignores any bound data.
 */
package com.torneza.android.secondhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.torneza.android.R;

public class ManageHouseView extends BaseViewCard {

    public ManageHouseView(Context context) {
        super(context);
    }

    public ManageHouseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManageHouseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindViews(View itemView) {
        findViewById(R.id.manage_house).setOnClickListener(new ManageHouseView$1(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cell_manage_house;
    }

    /**
     * Nothing is bound, so the card shows the same content for any data, including null.
     */
    @Override
    public void bindData(Object data) {
    }
}
