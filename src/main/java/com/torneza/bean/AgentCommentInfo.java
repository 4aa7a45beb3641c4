/*
 * Holds one agent's contact, photo, comment and page strings. online_status is an int, so it reads
 * 0 when unset.
 */
package com.torneza.bean;

import java.io.Serializable;

public class AgentCommentInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String agent400Phone;
    public String agent_id;
    public String agent_name;
    public String agent_phone;
    public String agent_photo_url;
    public String agent_ucid;
    public String comment;
    public String m_url;
    public int online_status;

    /**
     * The only getter here; the other fields are read directly.
     */
    public String getAgent400Phone() {
        return agent400Phone;
    }
}
