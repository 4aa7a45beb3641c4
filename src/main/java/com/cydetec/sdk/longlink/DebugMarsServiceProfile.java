/*
 * Holds the test environment's long-link host, its single long-link port, the short-link port and
 * the product id as constants, and hands them out through the MarsServiceProfile accessors.
 */
package com.cydetec.sdk.longlink;

/**
 * Long-link servers of the test environment.
 */
public class DebugMarsServiceProfile implements MarsServiceProfile {

    public static final String LONG_LINK_HOST = "im-longlink-test.company.example";
    public static final int[] LONG_LINK_PORTS = new int[]{8081};
    public static final int SHORT_LINK_PORT = 8080;
    public static final int PRODUCT_ID = 200;

    @Override
    public String longLinkHost() {
        return LONG_LINK_HOST;
    }

    @Override
    public int[] longLinkPorts() {
        // Each call gets a fresh copy of the array, so a caller that changes it leaves
        // LONG_LINK_PORTS as it is.
        return LONG_LINK_PORTS.clone();
    }

    @Override
    public int shortLinkPort() {
        return SHORT_LINK_PORT;
    }

    @Override
    public int productID() {
        return PRODUCT_ID;
    }
}
