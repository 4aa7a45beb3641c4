/*
 * Lists the subway lines of the current city area and reports the one the user taps. onCreate
 * marks the preselected row, then fills the adapter with line names taken from the application's
 * area data. A row tap sends its index and the matching CitySubwayInfo to a FilterSubwayListener
 * and closes the dialog. A tap on the translucent view only closes it.
 */
package com.torneza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torneza.adapter.MapFilterListAdapter;
import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.bean.CityAreaInfo;
import com.torneza.bean.CitySubwayInfo;
import com.torneza.itf.FilterSubwayListener;

import java.util.ArrayList;
import java.util.List;

public class FilterSubwayDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private FilterSubwayListener listener;
    /**
     * The row to highlight: passed in, then replaced by each tapped position.
     */
    private int selectedIndex;
    private int areaType;
    private List<String> subwayNames;
    private CityAreaInfo areaInfo;
    private List<CitySubwayInfo> subwayLines;

    private ListView listView;
    private MapFilterListAdapter adapter;

    public FilterSubwayDialog(Context context, int selectedIndex, FilterSubwayListener listener, int areaType) {
        super(context, 2131427766);
        this.selectedIndex = selectedIndex;
        this.listener = listener;
        this.areaType = areaType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968865);

        findViewById(R.id.v_translucent).setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lv_items);
        adapter = new MapFilterListAdapter(getContext(), 0);
        listView.setAdapter(adapter);
        adapter.setSelectedIndex(selectedIndex);
        listView.setSelection(selectedIndex);
        // Each call re-reads the area data and reassigns areaInfo and subwayLines. The method
        // never returns null, so only the size test can skip setItems, which leaves the list empty
        // when the area has no lines.
        if (getSubwayLineNames() != null && getSubwayLineNames().size() > 0) {
            subwayNames = getSubwayLineNames();
            adapter.setItems(subwayNames);
        }
        listView.setOnItemClickListener(this);
    }

    private List<String> getSubwayLineNames() {

        // area type 105 reads the new-house area data
        if (105 == areaType) {
            areaInfo = MyApplication.getInstance().getNewAreaData();
        } else {
            areaInfo = MyApplication.getInstance().getAreaData();
        }

        List<String> subwayLineNames = new ArrayList<>();
        // Names are appended in the same order as subwayLines, so row position N shows the name of
        // subwayLines entry N. subwayLines is only assigned when the area has entries.
        if (areaInfo.subway_line != null && areaInfo.subway_line.size() > 0) {
            subwayLines = areaInfo.subway_line;
            for (CitySubwayInfo subwayInfo : subwayLines) {
                subwayLineNames.add(subwayInfo.subway_line_name);
            }
        }
        return subwayLineNames;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_translucent:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        adapter.setSelectedIndex(selectedIndex);
        if (selectedIndex != -1) {
            // For example, with lines [A, B, C], tapping row 1 reports index 1 and line B.
            listener.onSubwayLineSelected(selectedIndex, subwayLines.get(selectedIndex));
        }
        dismiss();
    }
}
