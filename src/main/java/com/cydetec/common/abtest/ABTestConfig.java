package com.cydetec.common.abtest;

/**
 * What the host supplies to the A/B test client: request identity and the values sent with a
 * flags request.
 */
public interface ABTestConfig {

    String getUserAgent();

    /** Debug uses the test server and logs the requests. */
    boolean isDebug();

    String getUdid();

    String getUuid();

    String getSsid();

    String getToken();

    String getLatitude();

    String getLongitude();

    /** Extra query value, already URL-encoded. */
    String getExtend();
}
