/*
 * Request reporting that one news item was opened, identifying it by a numeric id plus a type
 * string.
 */
package com.bean.chat;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Records that a dynamic (news item) was opened.
 */
public class RecordDynamicClickTimeRequest extends MyBaseRequestBean {

    /**
     * A long id, 0 until set.
     */
    private long dynamicId;
    private String dynamicType;

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }
}
