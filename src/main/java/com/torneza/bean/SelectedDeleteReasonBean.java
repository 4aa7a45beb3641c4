package com.torneza.bean;

/**
 * 某个房子及所选中的删除原因
 */
public class SelectedDeleteReasonBean {
    /**
     * Holds one house and one reason, so several houses need several instances.
     */
    public String house_code;//房源编号
    public String reason;//删除原因 
}
