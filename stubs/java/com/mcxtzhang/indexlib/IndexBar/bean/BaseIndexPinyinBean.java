// Stand-in for the SuspensionIndexBar library's indexed item (small working replacement): an item with a target
// text, the index tag it is listed under and the header (suspension) tag shown above its group.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {

    private String baseIndexTag;
    private String baseIndexPinyin;
    private String suspensionTag;

    /** The text whose first letter gives the index tag. */
    public abstract String getTarget();

    /** Whether the index tag is worked out from the target (false keeps the tag that was set). */
    public boolean isNeedToPinyin() {
        return true;
    }

    public boolean isShowSuspension() {
        return true;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /** The header text of the item's group: the set one, else the index tag. */
    public String getSuspensionTag() {
        return suspensionTag != null ? suspensionTag : baseIndexTag;
    }

    public BaseIndexPinyinBean setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }
}
