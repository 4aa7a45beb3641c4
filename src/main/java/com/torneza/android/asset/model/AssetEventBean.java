/*
 * Holds one event about a house for display: its type, title, content, time, button text, a detail
 * link, a house code and the related agent. The fields are private and have getters only, so
 * nothing in this class changes them after they are filled.
 */
package com.torneza.android.asset.model;

import com.torneza.bean.HouseAgentInfo;
import java.io.Serializable;

public class AssetEventBean implements Serializable {
    /**
     * event_type is a plain string, so a check against it must match its exact text; this class
     * fixes no set of allowed values.
     */
    private String event_type;
    private String detail_url;
    /**
     * This may be null, because the getter returns the field without any check.
     */
    private HouseAgentInfo agent_info;
    private String house_code;
    private String title;
    private String content;
    /** When the event happened, formatted. */
    private String time;
    /** The action button's text; no text hides the button. */
    private String button_text;

    public String getEvent_type() {
        return event_type;
    }
    public String getDetail_url() {
        return detail_url;
    }
    public HouseAgentInfo getAgent_info() {
        return agent_info;
    }
    public String getHouse_code() {
        return house_code;
    }
    public String getTitle() {
        return title;
    }
    public String getContent() {
        return content;
    }
    public String getTime() {
        return time;
    }
    public String getButton_text() {
        return button_text;
    }
}
