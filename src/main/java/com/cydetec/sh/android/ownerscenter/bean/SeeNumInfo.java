/*
 * Status and message returned by the viewer-count request.
 */
package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;

/**
 * 看房人数
 */

public class SeeNumInfo implements Serializable{

    public String status;
    public String message;

}
