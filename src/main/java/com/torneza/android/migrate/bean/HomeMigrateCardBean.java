package com.torneza.android.migrate.bean;

public class HomeMigrateCardBean implements java.io.Serializable {
    private java.lang.CharSequence main_title;

    public java.lang.CharSequence getMain_title() {
        return main_title;
    }
}
