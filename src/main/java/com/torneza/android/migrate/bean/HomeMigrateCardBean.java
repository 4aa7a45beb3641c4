package com.torneza.android.migrate.bean;

public class HomeMigrateCardBean implements java.io.Serializable {
    private java.lang.String main_title;

    public java.lang.String getMain_title() {
        return main_title;
    }
}
