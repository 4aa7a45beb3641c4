/*
 * Serializable public-field data of one showing record: its id, see time, cover picture, community
 * name, house count and agent.
 */
package com.torneza.android.agent.model;

import java.io.Serializable;

public class RatingAgentDialogBean implements Serializable {
    public String showingRecordId;
    public long seeTime;
    public String bigCoverPic;
    public String communityName;
    public int seeHouseCount;
    public String agentPhotoUrl;
    public String agentName;

}
