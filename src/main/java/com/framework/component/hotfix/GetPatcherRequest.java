/*
 * Request body for the patch check. The client defaults to "android", and getHotFixPatcher fills
 * in the version fields.
 */
package com.framework.component.hotfix;

public class GetPatcherRequest {
    public String client;
    public int appVersion;
    public int patchVersion;

    public GetPatcherRequest() {
        this.client = "android";
    }
}
