package com.torneza.android.agent.model;

public class RatingAgentDialogBean implements java.io.Serializable {
    public java.lang.String showingRecordId;
    public long seeTime;
    public java.lang.String bigCoverPic;
    public java.lang.String communityName;
    public int seeHouseCount;
    public java.lang.String agentPhotoUrl;
    public java.lang.String agentName;

}
