package com.torneza.itf;

/** A filter panel driven by the search box: a new search, a cleared filter, a suggestion. */
public interface SugListener {

    void onSuggestion(String text);

    void clearAllConditions();

    /** A new search from the search box starts from no conditions. */
    default void onSearch() {
        clearAllConditions();
    }

    default void resetFilter() {
        clearAllConditions();
    }
}
