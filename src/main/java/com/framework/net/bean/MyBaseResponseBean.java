package com.framework.net.bean;

import com.dev.framework.net.bean.BaseResponseBean;

/**
 * Base of the plug-in's answers: the errno / status / error envelope.
 */
public class MyBaseResponseBean extends BaseResponseBean {
}
