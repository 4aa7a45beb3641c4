package com.torneza.itf;

/** A filter panel driven by the search box: a new search, a cleared filter, a suggestion. */
public interface SugListener {

    void onSuggestion(String text);

    /** A new search or a cleared filter: the panel drops its conditions. */
    void clearAllConditions();
}
