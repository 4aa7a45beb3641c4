/*
 * A delegation id and house code as strings, with an int status.
 */
package com.torneza.bean;

import java.io.Serializable;

public class OwnerDelegationBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String delegation_id;
    public String house_code;
    public int status;
}
