/*
 * Event that carries a status and a code fixed at construction, plus a file name that stays null
 * until setFileName is called.
 */
package com.framework.component.hotfix;

/**
 * A hot-fix patch was downloaded.
 */
public class PatchUpdateEvent {

    private int status;
    private int code;
    private String fileName;

    public PatchUpdateEvent(int status, int code) {
        this.status = status;
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
