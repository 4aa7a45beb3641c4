/*
 * One navigation entry with a title, an image URL and an action URL, exposed through getters only.
 */
package com.torneza.android.community.model;

import java.io.Serializable;

public class CommunityNavigationBean implements Serializable {
    private String action_url;
    private String title;
    private String image_url;

    public String getAction_url() {
        return action_url;
    }
    public String getTitle() {
        return title;
    }
    public String getImage_url() {
        return image_url;
    }
}
