/*
 * Holds one int per push switch, including sound, vibrate and total, alongside per-topic switches
 * such as message, price_changed, deal and community_month_report. Every field is a primitive int,
 * so any switch that is never set reads as 0.
 */
package com.torneza.bean;

import java.io.Serializable;

public class PushSwitchSettingBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public int comment_message;
    public int comment_see_house;
    public int community_month_report;
    public int community_new_house_source;
    public int community_new_rent_house;
    public int cydetec_team;
    public int deal;
    public int house_solder;
    public int message;
    public int on_answer_insert;
    public int on_answer_insert_concern;
    public int owner_news;
    public int price_changed;
    public int search_condition;
    public int sound;
    public int total;
    public int vibrate;
}
