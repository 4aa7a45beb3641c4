/*
 * Serializable holder of one card's main title, readable only through its getter.
 */
package com.torneza.android.migrate.bean;

import java.io.Serializable;

public class HomeMigrateCardBean implements Serializable {
    private String main_title;

    public String getMain_title() {
        return main_title;
    }
}
