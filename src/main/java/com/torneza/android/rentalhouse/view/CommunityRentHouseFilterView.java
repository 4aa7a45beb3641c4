package com.torneza.android.rentalhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.bean.ApiRequest.RentHouseListRequest;

public class CommunityRentHouseFilterView extends LinearLayout {
    public CommunityRentHouseFilterView(Context context) {
        super(context);
    }
    public CommunityRentHouseFilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    public void bindRequest(RentHouseListRequest rentHouseListRequest) {
    }
}
