package com.cydetec.sh.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.SortAdapter;
import com.cydetec.sh.android.bean.BaseResultDataInfo;
import com.cydetec.sh.android.bean.SorlCode;
import com.cydetec.sh.android.tenement.Utils.Utils;

import java.io.Serializable;

/**
 * The sort choice of a list: the sort options of the list's filter data ("TAG_FILTER_DATA", the
 * stored codes when none is given). A pick marks it checked and answers result 1 with "sort" and
 * the filter data; a touch outside closes without an answer.
 */
public class FilterActivity2 extends Activity implements AdapterView.OnItemClickListener {

    public static final String TAG_FILTER_DATA = "TAG_FILTER_DATA";

    private Object filterData;
    private SortAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterData = getIntent().getSerializableExtra(TAG_FILTER_DATA);
        if (filterData == null) filterData = Utils.getSolrCodeResultData();
        setContentView(R.layout.dialog_map_filter_list);
        ListView listView = (ListView) findViewById(R.id.lv_filter_list);
        adapter = new SortAdapter(filterData);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getItem(i).isChecked = i == position;
        }
        SorlCode sort = adapter.getItem(position);
        Intent result = new Intent();
        result.putExtra("sort", sort);
        if (filterData instanceof BaseResultDataInfo) result.putExtra(TAG_FILTER_DATA, (Serializable) filterData);
        setResult(1, result);
        finish();
    }
}
