// Stand-in for the QQ open SDK's QQToken: the app id and, after a sign-in, the user's token (never set here).
package com.tencent.connect.auth;

public class QQToken {

    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isSessionValid() {
        return false;
    }
}
