/*
 * Carries the options a web page sends for a native comment box, filled by Gson from the JSON in a
 * comment scheme URL. Both length limits are stored as strings and parsed only when read, so a
 * missing or non-numeric value gives a default at read time.
 */
package com.torneza.android.webview.model;

import com.google.gson.annotations.SerializedName;
import com.torneza.middlewarelibrary.util.LjLogUtil;

public class JsCommentParams {
    @SerializedName("commentType")
    private String commentType;

    @SerializedName("commentTarget")
    private String commentTarget;

    @SerializedName("maxLength")
    private String maxLength;

    @SerializedName("minLength")
    private String minLength;

    @SerializedName("callback")
    private String callback;

    @SerializedName("draft")
    private String draft;

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentTarget() {
        return commentTarget;
    }

    public void setCommentTarget(String commentTarget) {
        this.commentTarget = commentTarget;
    }

    /**
     * A null or non-numeric maxLength makes parseInt throw NumberFormatException, which is logged
     * and leaves the 5000 default; for example "300" gives 300 and "abc" gives 5000.
     */
    public int getMaxLength() {
        int length = 5 * 1000;
        try {
            length = Integer.parseInt(maxLength);
        } catch (NumberFormatException e) {
            LjLogUtil.error(e.getMessage());
        }
        return length;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Parses the same way as getMaxLength but falls back to 1, so an absent minLength still reads
     * as 1.
     */
    public int getMinLength() {
        int length = 1;
        try {
            length = Integer.parseInt(minLength);
        } catch (NumberFormatException e) {
            LjLogUtil.error(e.getMessage());
        }
        return length;
    }

    public void setMinLength(String minLength) {
        this.minLength = minLength;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
