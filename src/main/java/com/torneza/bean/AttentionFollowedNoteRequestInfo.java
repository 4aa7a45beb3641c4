/*
 * Serializable request body carrying a note together with the house_type and house_code it applies
 * to.
 */
package com.torneza.bean;

import java.io.Serializable;

public class AttentionFollowedNoteRequestInfo implements Serializable{

    public String note;
    public String house_type;
    public String house_code;
    
}
