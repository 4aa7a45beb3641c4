/*
 * Holds a string list in the field at, stored as passed in.
 */
package com.cydetec.sdk.im.bean;

import java.util.List;

public class MsgAttrBean {
    public List<String> at;

    public MsgAttrBean(List<String> at) {
        this.at = at;
    }
}
