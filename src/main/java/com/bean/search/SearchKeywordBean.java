package com.bean.search;

/**
 * A search keyword with its kind.
 */
public class SearchKeywordBean {
}
