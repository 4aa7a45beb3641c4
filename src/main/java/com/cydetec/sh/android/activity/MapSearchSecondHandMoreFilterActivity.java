/*
 * Shows a two-column filter screen for a map search of second-hand houses. The left list holds
 * group names from a string array, and the right list shows the options of the selected group.
 * Views are bound by ButterKnife, the option lists are loaded from resources, and then adapters
 * and listeners are attached. One FilterChildOtherAdapter is reused for four groups by swapping
 * its data, while the label group gets its own adapter, created on first use.
 */
package com.cydetec.sh.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.adapter.FilterChildLabelAdapter;
import com.cydetec.sh.android.adapter.FilterChildOtherAdapter;
import com.cydetec.sh.android.adapter.map.FilterGroupAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapSearchSecondHandMoreFilterActivity extends Activity implements View.OnClickListener {
    @Bind(R.id.btn_back)
    ImageView mBtnBack;
    @Bind(R.id.lv_group)
    ListView mLvGroup;
    @Bind(R.id.lv_child)
    ListView mLvChild;
    @Bind(R.id.btn_sure)
    Button mBtnSure;
    private ArrayList<String> mGroupList = new ArrayList<String>();
    FilterGroupAdapter mGroupAdapter;
    FilterChildOtherAdapter mChildOtherAdapter;
    FilterChildLabelAdapter mChildLabelAdapter;
    //朝向
    ArrayList<String> mOrientationList=new ArrayList<>();
    //面积
    ArrayList<String> mAreaList=new ArrayList<>();
    //标签
    ArrayList<String> mLabelList=new ArrayList<>();
    //房屋年代
    ArrayList<String> mYearsList=new ArrayList<>();
    //楼层
    ArrayList<String> mFloorList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_filter_more_activity);
        // Binding must come before initListener, which dereferences the bound list and button
        // fields.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    /**
     * Positions 0 to 4 in the click switch map to orientation, area, label, years and floor, the
     * same order in which these lists are loaded.
     */
    private void initData() {
        List<String> groupStrings = Arrays.asList(getResources().getStringArray(R.array.second_house_filter_map));
        mGroupList.addAll(groupStrings);
        List<String> orientationList = Arrays.asList(getResources().getStringArray(R.array.house_orientation));
        mOrientationList.addAll(orientationList);
        List<String> areaList = Arrays.asList(getResources().getStringArray(R.array.house_area));
        mAreaList.addAll(areaList);
        List<String> labelList = Arrays.asList(getResources().getStringArray(R.array.sh_house_label));
        mLabelList.addAll(labelList);
        List<String> yearsList = Arrays.asList(getResources().getStringArray(R.array.second_house_years));
        mYearsList.addAll(yearsList);
        List<String> floorList = Arrays.asList(getResources().getStringArray(R.array.second_house_floor_levels));
        mFloorList.addAll(floorList);
    }

    private void initListener() {
        mBtnBack.setOnClickListener(this);

            // The null checks make each adapter creation happen once, and the right column starts
            // on the orientation options, matching group 0.
            if(mGroupAdapter==null) {
                mGroupAdapter = new FilterGroupAdapter(mGroupList);
                mLvGroup.setAdapter(mGroupAdapter);
            }
             if(mChildOtherAdapter==null){
                 mChildOtherAdapter=new FilterChildOtherAdapter();
                 mChildOtherAdapter.setData(mOrientationList);
                  mLvChild.setAdapter(mChildOtherAdapter);
           }
        mLvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Switching groups points the right list at the matching adapter and replaces its
                // data. For example, tapping position 1 shows the area options in the shared
                // adapter, and a position outside 0 to 4 changes nothing but the highlight.
                switch (position){
                    case 0:
                            mLvChild.setAdapter(mChildOtherAdapter);
                            mChildOtherAdapter.setData(mOrientationList);
                            mChildOtherAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                            mLvChild.setAdapter(mChildOtherAdapter);
                            mChildOtherAdapter.setData(mAreaList);
                            mChildOtherAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        // The label adapter is created on the first tap of group 2; later taps
                        // reuse it with the same label data.
                        if (mChildLabelAdapter == null) {
                            mChildLabelAdapter = new FilterChildLabelAdapter();
                            mChildLabelAdapter.setData(mLabelList);
                            mLvChild.setAdapter(mChildLabelAdapter);
                        }
                            mLvChild.setAdapter(mChildLabelAdapter);
                            mChildLabelAdapter.setData(mLabelList);
                            mChildLabelAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                            mLvChild.setAdapter(mChildOtherAdapter);
                            mChildOtherAdapter.setData(mYearsList);
                            mChildOtherAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                            mLvChild.setAdapter(mChildOtherAdapter);
                            mChildOtherAdapter.setData(mFloorList);
                            mChildOtherAdapter.notifyDataSetChanged();
                        break;
                }
                // The highlight follows the tap for every position, including ones the switch
                // ignores.
                mGroupAdapter.setSelectedIndex(position);

            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only btn_back is registered with this listener, so any click reaching here finishes the
        // activity.
        finish();
    }
}
