package com.cydetec.sdk.longlink;

/**
 * Addresses and product id of the long-link (Mars) servers of one environment.
 */
public interface MarsServiceProfile {

    String longLinkHost();

    int[] longLinkPorts();

    int shortLinkPort();

    int productID();
}
