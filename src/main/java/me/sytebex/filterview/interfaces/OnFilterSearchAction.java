/*
 * Callback that gets the assembled search parameters, a URL and an isRollUp flag.
 */
package me.sytebex.filterview.interfaces;

import java.util.HashMap;

public interface OnFilterSearchAction {

    void onSearch(final HashMap<String, Object> paramsHashMap, final String url, final boolean isRollUp);
}
