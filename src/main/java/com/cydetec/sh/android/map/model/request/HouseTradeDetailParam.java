/*
 * Request fields for the traded-house detail call: the house id and the client name.
 */
package com.cydetec.sh.android.map.model.request;

/**
 * 二手房房源详情请求参数类
 */
public class HouseTradeDetailParam {
    public String client;
    public String houseSellId;
}
