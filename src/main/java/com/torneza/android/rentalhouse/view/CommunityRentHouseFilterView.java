package com.torneza.android.rentalhouse.view;

public class CommunityRentHouseFilterView extends android.widget.LinearLayout {
    public CommunityRentHouseFilterView(android.content.Context p0) {
        super(p0);
    }
    public CommunityRentHouseFilterView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void bindRequest(com.torneza.bean.ApiRequest.RentHouseListRequest p0) {
    }
}
