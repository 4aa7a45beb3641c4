/*
 * A serializable type with no fields, so an instance carries no data whichever constructor builds
 * it.
 */
package com.torneza.bean;

import java.io.Serializable;

public class CommunityLocationInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public CommunityLocationInfo(Object p0, String p1, Object p2, Object p3, Object p4, Object p5, double p6, double p7) {
    }

    public CommunityLocationInfo() {
    }
}
