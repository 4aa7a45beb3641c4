package com.bean.search;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * The saved searches of the user.
 */
public class LastUserSearchResponse extends MyBaseResponseBean {
}
