package com.torneza.android.migrate.bean;

import java.io.Serializable;

/** The move-on card of a community or an owned home: its titles and the page it opens. */
public class CommunityMigrateCardBean implements Serializable {
    private String title;
    private String main_title;
    private String sub_title;
    private String detail_url;

    public String getTitle() {
        return title;
    }
    public String getMain_title() {
        return main_title;
    }
    public String getSub_title() {
        return sub_title;
    }
    public String getDetail_url() {
        return detail_url;
    }
}
