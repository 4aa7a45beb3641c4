/*
 * Holds the patch details from a check response. HotFixManager uses fixPath as the download URL
 * and patchVersion as the version it stores after a successful download; appVersion and client are
 * read nowhere in this document.
 */
package com.framework.component.hotfix;

public class HotFixDetail {
    private String fixPath;
    private int appVersion;
    private String client;
    private int patchVersion;

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getFixPath() {
        return fixPath;
    }

    public void setFixPath(String fixPath) {
        this.fixPath = fixPath;
    }

    public int getPatchVersion() {
        return patchVersion;
    }

    public void setPatchVersion(int patchVersion) {
        this.patchVersion = patchVersion;
    }
}
