/*
 * Carries a house id, a tag list held as one String, and a remark for a save request.
 */
package com.bean.house.watchedhouse;

import com.framework.net.bean.MyBaseRequestBean;

public class SaveWatchedHouseLabelsAndCommentsRequestBean extends MyBaseRequestBean {

    long houseId;

    String tagList;

    String remark;

    public String getTagList() {
        return tagList;
    }

    public long getHouseId() {
        return houseId;
    }

    /**
     * The Long argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public void setTagList(String tagList) {
        this.tagList = tagList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
