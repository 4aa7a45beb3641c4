/*
 * Holds a single string constant shared by the test tools.
 */
package com.framework.component.testtools.util;

public class TestToolsConstant {

    public static final String networkRequest = "network_request";
}
