package com.framework.component.module.house.rent.bean;

import com.framework.net.bean.BaseRequestBean;

//        请求参数
//        service	StrHouseRent.Get	由云平台指定
//        stoken	String		由云平台指定
//        clientId	String		由云平台指定
//        platformId	Int32		由云平台指定
//        clientToken	String		由云平台指定
//        lang	String		由云平台指定
//        版本号
//        ver	String		由云平台指定
//        房源标识
//        houseRentId	String		房源Id
//
//        请求数据示例
//        {
//        "service" : "StrHouseRent.Get",
//        "stoken" : "<STOKEN>",
//        "clientId" : "100",
//        "platformId" : "1",
//        "clientToken" : "<CLIENT_TOKEN>",
//        "lang" : "zh",
//        "ver" : "1.0",
//
//        "houseRentId" : "111",
//        }

public class GetRentHouseCardRequest extends BaseRequestBean {
    /**
     * The shared fields listed above are not declared here. This class adds only the house id for
     * StrHouseRent.Get.
     */
    public String houseRentId;
}
