/*
 * Holds a single count, success_count, carried as a String rather than a number.
 */
package com.torneza.bean;

import java.io.Serializable;

public class HostShoutInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String success_count;
}
