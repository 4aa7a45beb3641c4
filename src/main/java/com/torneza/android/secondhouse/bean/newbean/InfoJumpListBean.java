/*
 * Holds one labelled value together with an id and an action_url, so a row built from it can link
 * somewhere, unlike the plain InfoListBean.
 */
package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;

public class InfoJumpListBean implements Serializable {
    private String id;
    private String name;
    private String action_url;
    private String value;

    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getAction_url() {
        return action_url;
    }
    public String getValue() {
        return value;
    }
}
