package com.torneza.android.secondhouse.bean.newbean;

public class HouseIntroTitleBean extends com.torneza.android.common.view.stickyHeaderView.adapter.DataBean implements java.io.Serializable {
    private java.lang.String title;
    private boolean agentComment;
    private int type;

    public HouseIntroTitleBean() {
    }
    public HouseIntroTitleBean(java.lang.String p0, boolean p1) {
        this.title = p0;
        this.agentComment = p1;
        super(p0, p1);
    }
    public HouseIntroTitleBean(java.lang.String p0, boolean p1) {
        this.title = p0;
        this.agentComment = p1;
        super(p0, p1);
    }
    public java.lang.String getTitle() {
        return title;
    }
    public boolean isAgentComment() {
        return agentComment;
    }
    public int getType() {
        return type;
    }
    
    /** Title rows stay pinned while their section scrolls. */
    @Override
    public boolean shouldSticky() {
        return true;
    }
    
    @Override
    public int getItemLayoutId(com.torneza.android.common.view.stickyHeaderView.adapter.StickyHeaderViewAdapter adapter) {
        return com.torneza.android.R.layout.item_house_intro_title;
    }
}
