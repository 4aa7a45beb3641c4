package com.torneza.android.agent.model;

import java.io.Serializable;

/** The answer to a viewing's rating (user/house/SeeRecordCommentV2). */
public class RatingAgentResult implements Serializable {
    public String show_record_id;
    public int score;
    public String comment_id;
}
