package com.bean.search;

/**
 * One hot search entry; HotHouseResult carries a list of these.
 */
public class HotHouseItem {
    //用于展现搜索结果
    public String showName;
    //城市
    public String cityCode;
    //url scheme used to jump
    public String url;
    public String type;
}
