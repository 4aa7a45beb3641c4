/*
 * Shows a house's timeline entries in a list under a titled bar. initIntentData takes the timeline
 * bean from the bundle's data entry. onCreate sets the layout, binds the views, sets the title and
 * hands the timeline's entries to a new adapter.
 */
package com.torneza.android.secondhouse.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.adapter.HouseTimelineAdapter;
import com.torneza.android.secondhouse.bean.newbean.HouseNewsBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.MyTitleBar;

public class HouseTimelineActivity extends BaseActivity {

    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;

    @Bind(R.id.lv_timeline)
    ListView mTimelineListView;

    private HouseTimelineAdapter adapter;

    private HouseNewsBean.TimelineBean timeline;

    @Override
    protected void initIntentData(Bundle savedInstanceState)
    {
        timeline = (HouseNewsBean.TimelineBean) savedInstanceState.getSerializable("data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_timeline);
        // Binding needs the layout set on the line above, or the required views are not found.
        ButterKnife.bind(this);
        initTitle();
        adapter = new HouseTimelineAdapter(this);
        mTimelineListView.setAdapter(adapter);
        // Uses the timeline read in initIntentData. If it is null, this line throws
        // NullPointerException.
        adapter.setItems(timeline.getList());
    }

    private void initTitle()
    {
        mTitleBar.setTitle(getResources().getString(R.string.timeline));
    }
}
