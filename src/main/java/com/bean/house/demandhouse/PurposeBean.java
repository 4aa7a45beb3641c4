/*
 * Plain bean of four string fields: explain, rooms, targets and subinfo. No field is validated or
 * given a default, so any of them may be null. The class only holds values and has no behavior.
 */
package com.bean.house.demandhouse;

public class PurposeBean {

    private String explain;
    private String rooms;
    private String targets;
    private String subinfo;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getRooms() {
        return rooms;
    }

    public void setRooms(String rooms) {
        this.rooms = rooms;
    }

    public String getTargets() {
        return targets;
    }

    public void setTargets(String targets) {
        this.targets = targets;
    }

    public String getSubinfo() {
        return subinfo;
    }

    public void setSubinfo(String subinfo) {
        this.subinfo = subinfo;
    }
}
