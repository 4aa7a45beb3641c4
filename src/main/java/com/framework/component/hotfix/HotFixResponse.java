/*
 * Body of the patch check response. HotFixManager treats errno 0 as success and then reads hotfix
 * for the URL and version; status is not read there.
 */
package com.framework.component.hotfix;

/**
 * hotfix补丁response
 *
 */
public class HotFixResponse {
    private int errno;
    private HotFixDetail hotfix;
    private String status;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public HotFixDetail getHotfix() {
        return hotfix;
    }

    public void setHotfix(HotFixDetail hotfix) {
        this.hotfix = hotfix;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
