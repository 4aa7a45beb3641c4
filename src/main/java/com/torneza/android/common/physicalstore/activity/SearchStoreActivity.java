/*
 * One ListView switches between two modes that share a single click handler. showHistory fills the
 * history list from the local store and sets a fresh ArrayAdapter. suggest requests suggestions
 * and, when the answer still matches the box, sets the suggestion adapter. Each change of the box
 * picks the mode, and the adapter currently set tells the click handler which list a tapped
 * position belongs to. Every exit goes through choose, which saves the text before returning it.
 */
package com.torneza.android.common.physicalstore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.common.physicalstore.adapter.StoreSugAdapter;
import com.torneza.android.common.physicalstore.model.StoreSugBean;
import com.torneza.android.common.physicalstore.util.SearchStoreDBUtil;
import com.torneza.android.homepage.net.HomePageApiService;
import com.torneza.bean.SearchHouseHistory;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Store search, opened for a result by the store list's search box: while the box is empty the
 * city's earlier searches (SearchStoreDBUtil), else the stores suggested for the typed text. A
 * chosen suggestion, an earlier search or the typed text is kept in the history and handed back as
 * "from" (the text) and "id".
 */
public class SearchStoreActivity extends BaseActivity {

    /** The history type and suggestion channel of store searches. */
    static final String TYPE_STORE = "store";

    /**
     * Local history store: queried by showHistory, written by choose and emptied by the clear
     * button.
     */
    private SearchStoreDBUtil historyDb;
    /**
     * Read once in onCreate, so history queries and suggestion requests both stay scoped to the
     * city that was current when the page opened.
     */
    private String cityId;
    private EditText searchEdit;
    private ListView listView;
    private StoreSugAdapter sugAdapter;
    /**
     * Mirrors the rows of the history adapter, so a row's position is also its index here;
     * showHistory clears and refills it.
     */
    private final List<String> history = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_store);
        historyDb = new SearchStoreDBUtil(this);
        // Appending "" turns the city id into the String that the history store and the request
        // take.
        cityId = CityConfigCacheHelper.getInstance().getCurrentCityConfig().getCityId() + "";
        sugAdapter = new StoreSugAdapter(this);
        searchEdit = (EditText) findViewById(R.id.et_search_store);
        searchEdit.setHint(R.string.search_physical_store);
        listView = (ListView) findViewById(R.id.lv_search_store);
        TextView clear = (TextView) findViewById(R.id.tv_clear_store_history);
        clear.setText(R.string.clear_history);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyDb.clearHistory();
                // Querying again after the clear empties the list and hides the clear button.
                showHistory();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checking the adapter's identity picks the mode, because the list holds either
                // sugAdapter or the ArrayAdapter built over history.
                if (listView.getAdapter() == sugAdapter) {
                    StoreSugBean.GroupsBean.ItemsBean item = sugAdapter.getItem(position);
                    // Only a suggestion carries an id; history rows and typed text return a null
                    // id.
                    choose(item.getText(), item.getId());
                } else {
                    choose(history.get(position), null);
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text = searchEdit.getText().toString().trim();
                // Only the search action with non-blank text ends the page; returning false in any
                // other case leaves the key to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(text)) {
                    choose(text, null);
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Text made only of spaces trims to empty and shows history rather than sending a
                // request.
                if (text.isEmpty()) {
                    showHistory();
                } else {
                    // Every change of non-blank text sends its own request; stale answers are
                    // filtered out in the callback.
                    suggest(text);
                }
            }
        });
        showHistory();
    }

    private void showHistory() {
        history.clear();
        // Only rows of this city and of the store type are listed.
        for (SearchHouseHistory h : historyDb.queryHistory(cityId, TYPE_STORE)) {
            history.add(h.key_word);
        }
        // The clear button appears only while there is history to clear.
        findViewById(R.id.tv_clear_store_history).setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter is backed by the history list itself, which is why history.get(position)
        // matches the tapped row.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, history));
    }

    private void suggest(final String text) {
        // The request carries the city, the store type and the trimmed text compared in the
        // callback.
        APIService.createService(HomePageApiService.class).getStoreSug(cityId, TYPE_STORE, text)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<StoreSugBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<StoreSugBean> result, Response<?> response, Throwable t) {
                        // an answer to an older text, or one after the box was emptied, is dropped
                        if (!text.equals(searchEdit.getText().toString().trim())) {
                            return;
                        }
                        // All groups' items are merged in order, e.g. groups holding [a, b], null
                        // and [c] give [a, b, c]; a null result, data or group list leaves the
                        // list empty.
                        List<StoreSugBean.GroupsBean.ItemsBean> items = new ArrayList<>();
                        if (result != null && result.data != null && result.data.getGroups() != null) {
                            for (StoreSugBean.GroupsBean group : result.data.getGroups()) {
                                if (group.getItems() != null) {
                                    items.addAll(group.getItems());
                                }
                            }
                        }
                        // Suggestion mode has no history to clear.
                        findViewById(R.id.tv_clear_store_history).setVisibility(View.GONE);
                        sugAdapter.setItems(items);
                        // Setting sugAdapter here is what switches the click handler to suggestion
                        // mode.
                        listView.setAdapter(sugAdapter);
                    }
                });
    }

    /**
     * Example: typing "abc" and pressing search saves "abc" and returns from="abc" with a null id.
     */
    private void choose(String text, String id) {
        // Saved before finishing, so the chosen text appears in the history the next time the page
        // opens.
        historyDb.saveHistory(text, cityId, TYPE_STORE);
        Intent data = new Intent();
        data.putExtra("from", text);
        data.putExtra("id", id);
        setResult(RESULT_OK, data);
        finish();
    }
}
