/*
 * Holds a photographer appointment: the photographer's id, name and avatar, the shooting time kept
 * as a String, and the agent's id and name. All of its fields are ints or Strings, so the object
 * can be serialized with Java's built-in serialization, and ReserveBean, which is also
 * Serializable, can hold it in a field.
 */
package com.bean.proprietor;

import java.io.Serializable;

public class AppointmentBean implements Serializable {

    private int appointPhotographerId;
    private String appointPhotographerName;
    /**
     * The shooting time is stored as text, so nothing here parses or checks it.
     */
    private String shootAtStr;
    private int agentId;
    private String agentName;
    private String appointPhotographerAvatar;

    public String getAppointPhotographerAvatar() {
        return appointPhotographerAvatar;
    }

    public void setAppointPhotographerAvatar(String appointPhotographerAvatar) {
        this.appointPhotographerAvatar = appointPhotographerAvatar;
    }

    /**
     * Both id getters return ints, which default to 0 when the value was never set.
     */
    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getShootAtStr() {
        return shootAtStr;
    }

    public void setShootAtStr(String shootAtStr) {
        this.shootAtStr = shootAtStr;
    }

    public int getAppointPhotographerId() {
        return appointPhotographerId;
    }

    public void setAppointPhotographerId(int appointPhotographerId) {
        this.appointPhotographerId = appointPhotographerId;
    }

    public String getAppointPhotographerName() {
        return appointPhotographerName;
    }

    public void setAppointPhotographerName(String appointPhotographerName) {
        this.appointPhotographerName = appointPhotographerName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
}
