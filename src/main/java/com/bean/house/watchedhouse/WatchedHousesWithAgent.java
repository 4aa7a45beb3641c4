/*
 * Holds one agent's visit data: the status, code, name, avatar and date, plus that agent's list of
 * see-record items. getAgent copies the five agent fields into a separate nested Agent object and
 * leaves the record list out. WatchedHousesResponseBean uses that Agent as the header row before
 * each group's records.
 */
package com.bean.house.watchedhouse;

import com.cydetec.sh.android.bean.SeeRecordItem;

import java.util.List;

public class WatchedHousesWithAgent {

    //经纪人信息
    private int status;
    /**
     * The int code defaults to 0 when it is never set, and the String fields default to null.
     */
    private int lookUserCode;
    private String lookUserName;
    private String lookUserAvatar;
    private String lookDate;

    //看房信息
    private List<SeeRecordItem> lookRecordList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLookUserCode() {
        return lookUserCode;
    }

    public void setLookUserCode(int lookUserCode) {
        this.lookUserCode = lookUserCode;
    }

    public String getLookUserName() {
        return lookUserName;
    }

    public void setLookUserName(String lookUserName) {
        this.lookUserName = lookUserName;
    }

    public String getLookUserAvatar() {
        return lookUserAvatar;
    }

    public void setLookUserAvatar(String lookUserAvatar) {
        this.lookUserAvatar = lookUserAvatar;
    }

    public String getLookDate() {
        return lookDate;
    }

    public void setLookDate(String lookDate) {
        this.lookDate = lookDate;
    }

    /**
     * Returns the stored list reference, not a copy, so changes the caller makes show up in this
     * object.
     */
    public List<SeeRecordItem> getLookRecordList() {
        return lookRecordList;
    }

    public void setLookRecordList(List<SeeRecordItem> lookRecordList) {
        this.lookRecordList = lookRecordList;
    }

    /**
     * 获取经纪人部分数据（只有经纪人部分）
     */
    public Agent getAgent() {
        // Builds a new Agent on every call, so changing the returned object never touches these
        // fields. The header object gets only these five values, and lookRecordList is left out on
        // purpose.
        Agent agent = new Agent();
        agent.setLookDate(this.lookDate);
        agent.setLookUserName(this.lookUserName);
        agent.setLookUserAvatar(this.lookUserAvatar);
        agent.setLookUserCode(this.lookUserCode);
        agent.setStatus(this.status);
        return agent;
    }

    /**
     * A static nested class, so an Agent can be created without any WatchedHousesWithAgent
     * instance. It mirrors the outer class's five agent fields so an agent can stand alone as one
     * list item.
     */
    public static class Agent {
        //经纪人信息
        private int status;
        private int lookUserCode;
        private String lookUserName;
        private String lookUserAvatar;
        private String lookDate;

        public int getLookUserCode() {
            return lookUserCode;
        }

        public void setLookUserCode(int lookUserCode) {
            this.lookUserCode = lookUserCode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLookUserName() {
            return lookUserName;
        }

        public void setLookUserName(String lookUserName) {
            this.lookUserName = lookUserName;
        }

        public String getLookUserAvatar() {
            return lookUserAvatar;
        }

        public void setLookUserAvatar(String lookUserAvatar) {
            this.lookUserAvatar = lookUserAvatar;
        }

        public String getLookDate() {
            return lookDate;
        }

        public void setLookDate(String lookDate) {
            this.lookDate = lookDate;
        }
    }
}
