package com.bean.house.watchedhouse;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * The labels a viewed house can get.
 */
public class RetrieveLabelResponseBean extends MyBaseResponseBean {
}
