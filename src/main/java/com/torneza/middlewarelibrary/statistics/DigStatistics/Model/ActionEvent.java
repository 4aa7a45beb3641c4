/*
 * Abstract event base holding one page-area string: anyone may read it, but only classes in this
 * package can set it, and it stays null until they do.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

public abstract class ActionEvent {

    private String page_area;

    public String getPage_area() {
        return page_area;
    }

    void setPage_area(String page_area) {
        this.page_area = page_area;
    }
}
