/*
 * Builds a search screen in code, an input over a list, and queries the server for communities on
 * every text change. results and names are filled together, one entry per row, so a row position
 * picks the matching community. A reply is shown only if its keyword is still the latest one
 * typed, so slow answers to older text are dropped. Opening with a SubdistrictName fills the
 * input, which starts the first search.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.cydetec.sh.android.map.common.APICallback;
import com.cydetec.sh.android.map.common.APICommon;
import com.cydetec.sh.android.map.common.NetWorkManager;
import com.cydetec.sh.android.ownerscenter.bean.SearchResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The publish form's community search: the communities whose name matches what is typed
 * (starting from "SubdistrictName"); a pick answers RESULT_OK with SubdistrictName, SubdistrictId
 * and SubdistrictAddress.
 */
public class SearchSubdistrictActivity extends BaseActivityForThemeGray {

    /** The search request: keyword and page. */
    public static class Query {
        public String keyword;
        /**
         * Only the first page of 20 is ever requested, since nothing here changes pageNo.
         */
        public int pageNo = 1;
        public int pageSize = 20;
    }

    private final List<SearchResultInfo.PageListBean> results = new ArrayList<SearchResultInfo.PageListBean>();
    private final List<String> names = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private String lastKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        // the base tints the status bar (not translucent): the page starts below it
        page.setFitsSystemWindows(true);
        final EditText input = new EditText(this);
        input.setHint("请输入小区名称");
        input.setSingleLine(true);
        page.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(this);
        // The adapter wraps names itself, so show changes that list in place and calls
        // notifyDataSetChanged instead of making a new adapter.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes results directly because show fills results and names in the
                // same order.
                SearchResultInfo.PageListBean item = results.get(position);
                Intent data = new Intent();
                data.putExtra("SubdistrictName", item.name);
                data.putExtra("SubdistrictId", item.id);
                data.putExtra("SubdistrictAddress", item.propAddr);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // Height 0 with weight 1 lets the list fill the space left under the input.
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);

        // The watcher is attached before the starting name is set, so the setText below triggers a
        // search.
        input.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes input of only spaces search as empty, which clears the list.
                search(s.toString().trim());
            }
        });
        String name = getIntent().getStringExtra("SubdistrictName");
        if (!TextUtils.isEmpty(name)) {
            input.setText(name);
            input.setSelection(name.length());
        }
    }

    private void search(final String keyword) {
        // For example, typing "ab" then "abc": the answer for "ab" arrives after lastKeyword
        // became "abc", fails the equals check and is ignored.
        lastKeyword = keyword;
        if (keyword.length() == 0) {
            // An empty keyword sends no request and just empties the list.
            show(null);
            return;
        }
        Query q = new Query();
        q.keyword = keyword;
        NetWorkManager.get(APICommon.OWNER_HOUSE_SEARCH_LOUPAN, q, SearchResultInfo.class, new APICallback() {
            @Override
            public void onSuccess(Object s) {
                if (keyword.equals(lastKeyword)) show((SearchResultInfo) s);
            }

            @Override
            public void onFailed(int errcode) {
                // A failed request empties the list instead of leaving rows from an older search.
                if (keyword.equals(lastKeyword)) show(null);
            }
        });
    }

    private void show(SearchResultInfo info) {
        results.clear();
        names.clear();
        if (info != null && info.pageList != null) {
            for (SearchResultInfo.PageListBean b : info.pageList) {
                results.add(b);
                // A row reads as the name, two spaces and the address, or the name alone when
                // there is no address.
                names.add(TextUtils.isEmpty(b.propAddr) ? b.name : b.name + "  " + b.propAddr);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
