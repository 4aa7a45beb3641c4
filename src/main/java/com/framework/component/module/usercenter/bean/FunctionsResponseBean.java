package com.framework.component.module.usercenter.bean;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * The function entries of a page.
 */
public class FunctionsResponseBean extends MyBaseResponseBean {
}
