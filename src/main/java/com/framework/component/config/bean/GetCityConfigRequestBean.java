/*
 * Request fields for fetching a city's config, with client fixed to "android".
 */
package com.framework.component.config.bean;

/**
 * 获取城市配置
 */
public class GetCityConfigRequestBean {

    public String client = "android";
    public String cityCode;
    public String version ;
}
