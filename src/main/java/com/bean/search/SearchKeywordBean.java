package com.bean.search;

/**
 * A search keyword with its kind.
 */
public class SearchKeywordBean {

    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
