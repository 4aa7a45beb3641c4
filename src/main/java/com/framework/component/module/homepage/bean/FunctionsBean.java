/*
 * Groups a list of FunctionBean entries under one subtype name and code. The getter returns the
 * stored list itself, and it is null until setFunctionList is called.
 */
package com.framework.component.module.homepage.bean;

import java.util.List;

/**
 * 全部服务
 */
public class FunctionsBean {
    private String subtypeName;
    private String subtypeCode;
    private List<FunctionBean> functionList;

    public String getSubtypeName() {
        return subtypeName;
    }

    public void setSubtypeName(String subtypeName) {
        this.subtypeName = subtypeName;
    }

    public String getSubtypeCode() {
        return subtypeCode;
    }

    public void setSubtypeCode(String subtypeCode) {
        this.subtypeCode = subtypeCode;
    }

    public List<FunctionBean> getFunctionList() {
        return functionList;
    }

    public void setFunctionList(List<FunctionBean> functionList) {
        this.functionList = functionList;
    }
}
