/*
 * Shows one titled filter section as a grid whose rows are checked through GridSectionAdapter,
 * hidden until setGridSectionData supplies title, items and span count. Check state lives in the
 * adapter; checkedItems is a snapshot that getCheckedItems refills from the adapter and
 * applyFilter fills from an incoming list. confirm clears the adapter's checks and re-applies the
 * snapshot.
 */
package me.sytebex.filterview.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.adapter.GridSectionAdapter;
import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.bean.GridSectionData;
import me.sytebex.filterview.interfaces.IGridSectionAction;

/**
 * Gridview分格形式filter item界面
 */
public class GridSectionView extends LinearLayout implements IGridSectionAction {

    TextView titleView;
    MeasureHeightGridView gridView;
    GridSectionAdapter adapter;
    GridSectionData data;
    List<BaseFilterConverterBean> checkedItems;

    public GridSectionView(Context context) {
        this(context, null);
    }

    public GridSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_grid_section, this);
        gridView = (MeasureHeightGridView) findViewById(R.id.gridview_section);
        titleView = (TextView) findViewById(R.id.text_section_title);
        adapter = new GridSectionAdapter(getContext(), new ArrayList<BaseFilterConverterBean>());
        checkedItems = new ArrayList<>();
        setVisibility(GONE);
    }

    /**
     * @param sectionData GridSectionData应由调用者创建并使用setGridSectionData方法传入
     */
    @Override
    public void setGridSectionData(GridSectionData sectionData) {
        // sectionData must be non-null. The adapter is set on the grid after items and mode, so a
        // second call reloads the grid.
        data = sectionData;
        setVisibility(VISIBLE);
        titleView.setText(data.getTitle());
        adapter.replaceItems(data.getItems());
        adapter.setMode(data.getSpanCount());
        gridView.setAdapter(adapter);
    }

    /**
     * 该方法非特殊原因请不要调用
     * GridSectionView的选中状态由Gridview item是否选中决定,不能事先行指定
     */

    @Override
    public void setCheckedItems(List<BaseFilterConverterBean> items) {
        //do not need to implement
    }


    @Override
    public void confirm() {
        // Shows the section even when no data was set; if selectAll emptied the snapshot, nothing
        // stays checked.
        setVisibility(VISIBLE);
        adapter.clearCheckStates();
        adapter.restoreChecked(checkedItems);
    }

    @Override
    public void dismiss() {
        // do not have to do
    }

    /**
     * 始终返回true,选中状态由view本身管理
     */
    @Override
    public boolean hasSelection() {
        return true;
    }

    @Override
    public void reset() {
        // checkedItems is kept, so a later confirm restores the old checks unless getCheckedItems
        // or applyFilter replaced the snapshot first.
        adapter.clearCheckStates();
        refreshAdapter();
    }

    @Override
    public void selectAll() {
        // Only the snapshot is emptied; grid checks remain until confirm.
        checkedItems.clear();
    }

    @Override
    public List<BaseFilterConverterBean> applyFilter(List<BaseFilterConverterBean> itemList) {
        // A new list replaces the snapshot. Each incoming item is compared with every row by
        // unique value; a match checks the row, joins the snapshot and leaves itemList, so the
        // caller keeps only unmatched items. Existing adapter checks are kept, not cleared.
        checkedItems = new ArrayList<>();
        Iterator<BaseFilterConverterBean> searchItemIterator = itemList.iterator();
        while (searchItemIterator.hasNext()) {
            BaseFilterConverterBean searchListItem = searchItemIterator.next();
            for (int i = 0; i < adapter.getCount(); i++) {
                BaseFilterConverterBean adapterItem = adapter.getItemAt(i);
                if (TextUtils.equals(searchListItem.uniquelyIdentifyValue(), adapterItem.uniquelyIdentifyValue())) {
                    adapter.setChecked(i, true);
                    checkedItems.add(adapterItem);
                    searchItemIterator.remove();
                }
            }
        }
        return checkedItems;
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<BaseFilterConverterBean> getCheckedItems() {
        // The same list instance is refilled, so a list returned earlier by this method changes
        // too.
        checkedItems.clear();
        checkedItems.addAll(adapter.getCheckedItems());
        return checkedItems;
    }

    public GridSectionData getGridSectionData() {
        return data;
    }

    public void setOnSectionItemClickListener(GridSectionAdapter.OnSectionItemClickListener l) {
        adapter.setOnSectionItemClickListener(l);
    }
}
