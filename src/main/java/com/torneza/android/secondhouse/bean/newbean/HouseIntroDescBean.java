package com.torneza.android.secondhouse.bean.newbean;

public class HouseIntroDescBean extends com.torneza.android.common.view.stickyHeaderView.adapter.DataBean implements java.io.Serializable {
    private java.lang.String title;
    private java.lang.String desc;
    private boolean last;

    public HouseIntroDescBean() {
    }
    public HouseIntroDescBean(java.lang.String p0, java.lang.String p1, boolean p2) {
        this.title = p0;
        this.desc = p1;
        this.last = p2;
        super(p0, p1, p2);
    }
    public java.lang.String getTitle() {
        return title;
    }
    public java.lang.String getDesc() {
        return desc;
    }
    public boolean isLast() {
        return last;
    }
}
