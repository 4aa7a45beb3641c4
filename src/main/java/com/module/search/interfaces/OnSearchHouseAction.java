/*
 * Operations a house search action offers its screen: building intents from items, reading history
 * and suggestion items by position, saving and clearing history, and loading suggestions or
 * searching a keyword.
 */
package com.module.search.interfaces;

import android.content.Intent;
import android.widget.ListView;

import com.bean.search.HistoryItemBean;

public interface OnSearchHouseAction {
    Intent buildIntent(HistoryItemBean item);
    void bindHistoryList(ListView listView);
    boolean isHistoryItemEmpty(int position);
    boolean isSuggestItemEmpty(int position);
    HistoryItemBean getHistoryItem(int position);
    HistoryItemBean getSuggestItem(int position);
    void saveHistoryItem(HistoryItemBean suggestItem);
    void clearHistory();

    void refreshHistory();

    void loadSuggestions(String keyword);

    void searchKeyword(String keyword);

    void onResume();

    void resetAdapter();

    void bindSuggestList();
}
