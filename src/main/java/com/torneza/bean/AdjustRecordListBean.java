/*
 * Serializable record of a price change: old and new price as doubles, the effect time as text,
 * and an agent code and name.
 */
package com.torneza.bean;

import java.io.Serializable;

public class AdjustRecordListBean implements Serializable{
    private static final long serialVersionUID = 1L;

    public double new_price;
    public double old_price;
    public String effect_time;
    
    public String agent_code;
    public String agent_name;

}
