/*
 * Function list entry carrying a code, a display name, an item URL, an int type and a web URL.
 * Every field except the item URL has a setter here.
 */
package com.framework.component.module.homepage.bean;

/**
 * A function entry (icon, name, link) of a page.
 */
public class FunctionBean {

    private String functionCode;
    private String functionName;
    private String functionItemURL;
    private int type;
    private String wapUrl;

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * There is no setter for this field, so no method of this class assigns it; it stays null
     * unless something outside these methods fills it.
     */
    public String getFunctionItemURL() {
        return functionItemURL;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }
}
