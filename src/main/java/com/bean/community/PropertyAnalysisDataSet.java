/*
 * Holds five PropertyAnalysisData slots: roomAll, room1, room2, room3 and roomOthers. No slot has
 * a default value, so any of them may be null until its setter is called. The getters return the
 * stored object itself rather than a copy, so changes made through a returned object show up in
 * this set.
 */
package com.bean.community;

public class PropertyAnalysisDataSet {

    private PropertyAnalysisData roomAll;

    private PropertyAnalysisData room1;

    private PropertyAnalysisData room2;

    private PropertyAnalysisData room3;

    private PropertyAnalysisData roomOthers;


    public PropertyAnalysisData getRoomAll() {
        return roomAll;
    }

    public void setRoomAll(PropertyAnalysisData roomAll) {
        this.roomAll = roomAll;
    }

    public PropertyAnalysisData getRoom1() {
        return room1;
    }

    public void setRoom1(PropertyAnalysisData room1) {
        this.room1 = room1;
    }

    public PropertyAnalysisData getRoom2() {
        return room2;
    }

    public void setRoom2(PropertyAnalysisData room2) {
        this.room2 = room2;
    }

    public PropertyAnalysisData getRoom3() {
        return room3;
    }

    public void setRoom3(PropertyAnalysisData room3) {
        this.room3 = room3;
    }

    public PropertyAnalysisData getRoomOthers() {
        return roomOthers;
    }

    public void setRoomOthers(PropertyAnalysisData roomOthers) {
        this.roomOthers = roomOthers;
    }
}
