package com.framework.component.config.bean;

/**
 * The configuration of a city.
 */
public class GetCityConfigBean {
}
