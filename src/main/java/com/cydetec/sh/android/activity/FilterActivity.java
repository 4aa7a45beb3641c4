/*
 * Presents the nearby-place options from a string array as a list and returns the tapped one to
 * the caller. The previously chosen position arrives as an extra and highlights a row. A tap sends
 * back the text and index under result code 2, while a touch that reaches the activity closes it
 * with no result set.
 */
package com.cydetec.sh.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.map.SubwayAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * 过滤条件-地铁
     */
    private final int FILTER_SUBWAY = 1;
    /**
     * 过滤条件-附近
     */
    private final int FILTER_NEARBY = 2;
    /**
     * Copy of the string-array resource; list positions index it directly when building the
     * result.
     */
    private ArrayList<String> mNearByList = new ArrayList<String>();
    private int oldNearbyPoiPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    private void initData() {
        oldNearbyPoiPosition = getIntent().getIntExtra("nearby_poi_old_position", 0);
        List<String> nearbyStrings = Arrays.asList(getResources().getStringArray(R.array.map_pin_text_array));
        mNearByList.addAll(nearbyStrings);

    }

    private void initView() {
        setContentView(R.layout.dialog_map_filter_list);
        ListView lv_filter = (ListView) findViewById(R.id.lv_filter_list);

        SubwayAdapter mAdapter=new SubwayAdapter(mNearByList);
        // The incoming position is one higher than the adapter index: an extra of 3 highlights row
        // 2, and the default 0 gives -1.
        mAdapter.setSelectedIndex(oldNearbyPoiPosition - 1);
        lv_filter.setAdapter(mAdapter);
        lv_filter.setOnItemClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch the activity itself receives dismisses it with the slide-out animation, and no
        // result is set on this path.
        finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
        return super.onTouchEvent(event);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        Intent intent = new Intent();
        // The returned index is the raw 0-based list position.
        intent.putExtra("nearby_poi", mNearByList.get(position));
        intent.putExtra("nearby_poi_index", position);
        setResult(FILTER_NEARBY, intent);
        finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}
