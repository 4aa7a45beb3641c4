/*
 * Fills a list from the server as the user types, using the current city's id and the xiaoqu_only
 * channel. Every text change starts a new request, and latestKeyword lets only the answer for the
 * newest text reach the adapter. Clearing the field empties the list without any request. A tap
 * returns RESULT_OK with the chosen item's id and text, then finishes.
 */
package com.torneza.android.asset.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.adapter.HouseEvaListAadapter;
import com.torneza.android.R;
import com.torneza.bean.SearchCommunitySuggestData;
import com.torneza.bean.SearchCommunitySuggestItem;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil.ChannelId;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;

import retrofit2.Response;

/**
 * Picks a community of the current city by name: the typed text asks the server's community-only
 * suggestions, and the row tapped goes back to the caller as host_house_community_id and
 * host_house_community_name.
 */
public class NormalSelectCommunityActivity extends BaseActivity {
    private HouseEvaListAadapter adapter;
    /**
     * The text searched for most recently; answers for any other text are ignored.
     */
    private String latestKeyword;

    /**
     * The context must be an Activity, because it is cast to one to start for a result.
     */
    public static void startForResult(Context context, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, NormalSelectCommunityActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_select_community);
        final EditText input = (EditText) findViewById(R.id.input_edit);
        ListView list = (ListView) findViewById(R.id.lv_suggest_key);
        adapter = new HouseEvaListAadapter(this);
        list.setAdapter(adapter);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so " ab " and "ab" send the same query, and blank input counts as empty.
                search(s.toString().trim());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's text is what goes back as the community name.
                SearchCommunitySuggestItem item = adapter.getItem(position);
                Intent data = new Intent();
                data.putExtra("host_house_community_id", item.getCommunityId());
                data.putExtra("host_house_community_name", item.text);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void search(final String keyword) {
        // Recorded before the empty check, so clearing the field also voids any answer still on
        // its way.
        latestKeyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            // Empty input asks nothing of the server and only clears the list.
            adapter.initList(new java.util.ArrayList<SearchCommunitySuggestItem>());
            return;
        }
        APIService.createService(NetApiService.class)
                .getSearchSuggestionIndex(sharedPreferencesFactory.getCurrentCity().cityId, keyword, ChannelId.xiaoqu_only.name())
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<SearchCommunitySuggestData>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<SearchCommunitySuggestData> result, Response<?> response, Throwable t) {
                        super.onResponse(result, response, t);
                        // Stale answers are dropped: after typing "a" then "ab", a late answer for
                        // "a" fails "a".equals("ab"). Only the first group's items are shown, and
                        // a failure or missing group leaves the list as it was.
                        if (keyword.equals(latestKeyword) && result != null && result.data != null && result.data.groups != null && !result.data.groups.isEmpty()
                                && result.data.groups.get(0).items != null) {
                            adapter.initList(result.data.groups.get(0).items);
                        }
                    }
                });
    }
}
