/*
 * Serializable gift data read through getters; the id can be set here but is never read.
 */
package com.torneza.android.agent.model;

import java.io.Serializable;

public class Gift implements Serializable {
    private String imgUrl;
    private String name;
    private String desc;
    private String id;

    public String getImgUrl() {
        return imgUrl;
    }
    public String getName() {
        return name;
    }
    public String getDesc() {
        return desc;
    }
    public void setId(String id) {
        this.id = id;
    }
}
