/*
 * Adds a FunctionBean list to the base response envelope; getFunctions returns the field itself,
 * which stays null until something fills it.
 */
package com.framework.component.module.usercenter.bean;

import com.framework.component.module.homepage.bean.FunctionBean;
import com.framework.net.bean.MyBaseResponseBean;
import java.util.List;

/**
 * The function entries of a page.
 */
public class FunctionsResponseBean extends MyBaseResponseBean {

    private List<FunctionBean> functions;

    public List<FunctionBean> getFunctions() {
        return functions;
    }
}
