package com.torneza.android.secondhouse.view.card;

public class ReportHouseView extends com.torneza.android.common.detail.card.BaseCard {
    public ReportHouseView(android.content.Context p0, android.view.ViewGroup p1) {
        super(p0, p1);
    }
    public void setReportInfo(com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean.UserRelatedBean p0, int p1, int p2) {
    }
    
    @Override
    protected int getLayoutId() {
        return com.torneza.android.R.layout.report_house_view;
    }
    
    @Override
    protected void initViews(android.view.View view) {
    }
}
