package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;

/**
 * The two lines the server answers a submitted house description with.
 */
public class HouseDescBean implements Serializable {

    public String message;
    public String message2;
}
