// Stand-in for the umeng share SDK's platform keys: recorded only, no platform is reachable here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
