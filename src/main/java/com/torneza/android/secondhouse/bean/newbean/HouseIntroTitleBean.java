package com.torneza.android.secondhouse.bean.newbean;

public class HouseIntroTitleBean implements java.io.Serializable {
    private java.lang.String title;
    private boolean agentComment;
    private int type;

    public HouseIntroTitleBean() {
    }
    public HouseIntroTitleBean(java.lang.String p0, boolean p1) {
    }
    public HouseIntroTitleBean(java.lang.String p0, boolean p1) {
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
}
