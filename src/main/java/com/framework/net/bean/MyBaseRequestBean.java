package com.framework.net.bean;

import com.dev.framework.net.bean.BaseRequestBean;

/**
 * Base of the plug-in's requests: its parameters are its fields or the map given to setParams.
 */
public class MyBaseRequestBean extends BaseRequestBean {
}
