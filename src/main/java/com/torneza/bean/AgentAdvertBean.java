/*
 * Plain holder for ctime, img_url, img_url_path and position, all stored as strings.
 */
package com.torneza.bean;

/**
 * 经纪人广播通知信息
 */
public class AgentAdvertBean {
    public String ctime;
    public String img_url;
    public String img_url_path;
    public String position;
}
