/*
 * Response to a house status change: a status plus two message strings.
 */
package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;

/**
 * 修改 房源状态返回信息
 */

public class UpdateHouseStatusInfo implements Serializable {

    public String status;
    public String message;
    public String message2;

}
