/*
 * Serializable set of four int values named inviter, invitee, seerecord and delegation.
 */
package com.torneza.bean;

import java.io.Serializable;

public class GetIntegralRulesInfo implements Serializable{

    private static final long serialVersionUID = 1L;
    
    public int inviter;
    public int invitee;
    public int seerecord;
    public int delegation;
}
