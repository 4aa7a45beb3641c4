/*
 * Each edit of the search box is trimmed and passed to loadSug. loadSug records the text in query,
 * then either clears the list for empty text or asks the current city's suggestion service for
 * SUG_COUNT matches. query is the shared state: each callback checks its own text against it, so
 * only the newest text fills the adapter. A tap reads the picked suggestion's own type and opens
 * the middle or primary school detail with its id.
 */
package com.torneza.android.schoolhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.adapter.SchoolSearchSueggestAdapter;
import com.torneza.android.schoolhouse.model.SchoolSugBean;
import com.torneza.bean.ApiResponse.SchoolSugResponse;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService$Xuequfang;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * School search, opened from the school home and the catchment list with the kind of school to
 * search ("0" for all): the schools whose name, or whose communities' names, hold the typed text;
 * a picked school opens its detail.
 */
public class NewSchoolSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Key of the school kind that start puts in the intent. loadSug reads it again on every
     * request.
     */
    public static final String EXTRA_SCHOOL_TYPE = "school_type";
    /**
     * Count passed to both suggestion calls.
     */
    private static final int SUG_COUNT = 10;

    private SchoolSearchSueggestAdapter adapter;
    /**
     * Starts empty, matching the cleared list before anything is typed.
     */
    private String query = "";

    public static void start(Context context, String schoolType) {
        Intent intent = new Intent(context, NewSchoolSearchActivity.class);
        intent.putExtra(EXTRA_SCHOOL_TYPE, schoolType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_school_search);
        ListView list = (ListView) findViewById(R.id.lv_sug);
        adapter = new SchoolSearchSueggestAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on each change, so typing "abc" sends three requests, for "a", "ab" and
                // "abc". Trimming makes " a" and "a" ask the same thing.
                loadSug(s.toString().trim());
            }
        });
    }

    private void loadSug(final String text) {
        query = text;
        // Empty text clears the list without a request. Because query is now empty, an answer
        // still on its way for "a" fails the text check and is ignored.
        if (text.isEmpty()) {
            adapter.setItems(new ArrayList<SchoolSugBean>());
            return;
        }
        String cityId = String.valueOf(CityConfigCacheHelper.getInstance().getCurrentCityIdString());
        NetApiService$Xuequfang service = APIService.createService(NetApiService$Xuequfang.class);
        // "1" asks for middle schools alone; "0" for all
        ("1".equals(getIntent().getStringExtra(EXTRA_SCHOOL_TYPE)) ? service.getMiddleSchoolSug(cityId, text, SUG_COUNT)
                : service.getSchoolSug(cityId, text, SUG_COUNT))
                .enqueue(new LinkCallbackAdapter<SchoolSugResponse>() {
                    @Override
                    public void onResponse(SchoolSugResponse response, Response<?> raw, Throwable error) {
                        super.onResponse(response, raw, error);
                        // an answer to an older text is dropped
                        if (!text.equals(query)) {
                            return;
                        }
                        // A failed or empty answer for the current text yields an empty list, so
                        // suggestions for an earlier text do not stay on screen.
                        List<SchoolSugBean> list = new ArrayList<>();
                        if (response != null && response.data != null && response.data.list != null) {
                            list.addAll(response.data.list);
                        }
                        adapter.setItems(list);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The suggestion's type, not the screen's school_type extra, picks the detail screen.
        // Under "0" a middle school with type "1" still opens the middle school detail.
        SchoolSugBean school = adapter.getItem(position);
        if ("1".equals(school.getType())) {
            MiddleSchoolDetailActivity.start(this, school.getSchool_id());
        } else {
            PrimarySchoolDetailActivity.start(this, school.getSchool_id());
        }
    }
}
