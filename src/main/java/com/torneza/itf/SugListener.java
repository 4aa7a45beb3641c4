package com.torneza.itf;

/** A filter panel driven by the search box: a new search, a cleared filter, a suggestion. */
public interface SugListener {
    void onSearch();

    void resetFilter();

    void onSuggestion(String text);

    void clearAllConditions();
}
