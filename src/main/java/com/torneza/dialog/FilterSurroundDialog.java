/*
 * Shows a fixed list of surround options from a string array resource and reports the one tapped.
 * onCreate highlights and scrolls to the passed-in index, then loads the items. A row tap records
 * the position, updates the highlight, sends the index and text to a FilterSurroundListener and
 * closes the dialog. A tap on the translucent view closes it without reporting.
 */
package com.torneza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torneza.adapter.MapFilterListAdapter;
import com.torneza.android.R;
import com.torneza.itf.FilterSurroundListener;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.Arrays;
import java.util.List;

public class FilterSurroundDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private FilterSurroundListener listener;
    private int selectedIndex;
    private List<String> items;
    private ListView listView;
    private MapFilterListAdapter adapter;

    public FilterSurroundDialog(Context context, int selectedIndex, FilterSurroundListener filterSurroundListener) {
        super(context, 2131427766);
        this.listener = filterSurroundListener;
        this.selectedIndex = selectedIndex;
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

        // Arrays.asList gives a fixed-size list backed by the array, which is only read here and
        // never resized.
        items = Arrays.asList(UIUtils.getStringArray(2131689547));
        adapter.setItems(items);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        adapter.setSelectedIndex(selectedIndex);

        // For example, tapping the third row sets selectedIndex to 2 and reports items.get(2). The
        // listener is called only for a position other than -1.
        if (selectedIndex != -1) {
            listener.onSurroundSelected(selectedIndex, items.get(selectedIndex));
        }

        // The dialog closes whether or not a selection was reported.
        dismiss();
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

}
