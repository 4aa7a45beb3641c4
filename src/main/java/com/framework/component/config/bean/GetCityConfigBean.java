package com.framework.component.config.bean;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * The configuration of a city.
 */
public class GetCityConfigBean extends MyBaseResponseBean {

}
