package com.torneza.android.secondhouse.view.card;

public class ReportHouseView extends android.widget.LinearLayout {
    public ReportHouseView(android.content.Context p0) {
        super(p0);
    }
    public ReportHouseView(android.content.Context p0, android.util.AttributeSet p1) {
        super(p0, p1);
    }
    public void setReportInfo(com.torneza.android.rentalhouse.bean.RentHouseDetailFirstPartBean.UserRelatedBean p0, int p1, int p2) {
    }
}
