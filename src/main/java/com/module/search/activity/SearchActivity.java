/*
 * Hosts the search screen. It reads the search, query_key_word and search_source extras from the
 * launching intent and places a SearchHouseFragment in the secondhand_replace container. The
 * search extra is kept in the static searchKeyword, which other search code reads and resets, so
 * it holds the value from the most recently created instance.
 */
package com.module.search.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.framework.component.module.base.BaseActivity;
import com.cydetec.sh.android.R;
import com.module.search.fragment.SearchHouseFragment;

public class SearchActivity extends BaseActivity {

    public static String searchKeyword;
    public String queryKeyWord;

    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keyboard stays hidden on entry and the window resizes when it appears; the mode is
        // set before super.onCreate and before the content view is inflated.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_second_hand);
        findViewById(R.id.secondhand_replace);
        Intent originalIntent = getIntent();
        searchKeyword = originalIntent.getStringExtra("search");
        queryKeyWord = originalIntent.getStringExtra("query_key_word");
        SearchHouseFragment fragment = new SearchHouseFragment();
        fragment.setKeyword(getIntent().getStringExtra("search_source"));
        fragment.setInitialSearchText(queryKeyWord);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.secondhand_replace, fragment);
        transaction.commit();
    }
}
