/*
 * Builds the map's filter drawer from filterData and reports the user's choice. refreshView lays
 * out one GridSectionView per check-filter group and re-checks the options whose keys sit in
 * confirmedKeys. onFilterConfirm walks the sections' checked items, rebuilds confirmedKeys and
 * sends the condition and the option list to filterFinishListener. bindViews must run before
 * refreshView, since refreshView writes into container.
 */
package com.torneza.android.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torneza.android.R;
import com.torneza.android.map.MapShowBySubwayActivity;
import com.torneza.android.map.model.FilterBean;
import com.torneza.android.map.model.FilterBean.CheckFiltersEntity;
import com.torneza.android.map.model.FilterBean.CheckFiltersEntity.OptionsEntityBase;

import java.util.ArrayList;
import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.bean.GridSectionData;
import me.sytebex.filterview.view.GridSectionView;

/**
 * The map's filter drawer: a grid of the filter's options for each of its groups; confirm hands the picked options'
 * keys, joined, to the filter finish listener as the map search's condition.
 */
public class SlidingFilterView extends BaseSlidingFilterView implements View.OnClickListener {
    private LinearLayout container;
    /**
     * One section per filter group, in the order filterData lists them; refreshView rebuilds this
     * list alongside container's children so the two stay matched.
     */
    private final List<GridSectionView> sections = new ArrayList<>();
    /** The keys of the options confirmed last, checked again whenever the options are drawn. */
    private final List<String> confirmedKeys = new ArrayList<>();

    public SlidingFilterView(Context context) {
        super(context);
    }
    public SlidingFilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void bindViews(View view) {
        container = (LinearLayout) view.findViewById(R.id.container);
        view.findViewById(R.id.button_confirm).setOnClickListener(this);
        view.findViewById(R.id.button_clear).setOnClickListener(this);
    }

    public void setOnFilterFinishListener(MapShowBySubwayActivity onFilterFinishListener) {
        setFilterFinishListener(onFilterFinishListener);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (R.id.button_confirm == v.getId()) {
            onFilterConfirm();
        } else {
            // Only confirm and clear are wired to onClick, so this branch is clear: it only
            // unchecks what is drawn, and confirmedKeys and the listener keep the last confirmed
            // choice until confirm is pressed again.
            for (GridSectionView section : sections) {
                section.reset();
            }
        }
    }

    @Override
    public void onFilterConfirm() {
        StringBuilder condition = new StringBuilder();
        List<OptionsEntityBase> checked = new ArrayList<>();
        // Cleared first so the saved keys match exactly this confirm, not this one added to the
        // last.
        confirmedKeys.clear();
        for (GridSectionView section : sections) {
            for (BaseFilterConverterBean item : section.getCheckedItems()) {
                // The cast holds because refreshView fills every section with its group's
                // OptionsEntityBase options.
                OptionsEntityBase option = (OptionsEntityBase) item;
                checked.add(option);
                confirmedKeys.add(option.getKey());
                // Keys are appended in section order, then option order, straight after one
                // another: keys "a1" and "b2" give the condition "a1b2".
                condition.append(option.getKey());
            }
        }
        // Without a listener the choice is still kept in confirmedKeys for the next refreshView.
        if (filterFinishListener != null) {
            filterFinishListener.onFilterFinish(condition.toString(), checked);
        }
    }

    @Override
    public void resetOptions() {
        // Only forgets the saved keys; the drawn checks stay until refreshView runs.
        confirmedKeys.clear();
    }

    @Override
    public void refreshView() {
        container.removeAllViews();
        sections.clear();
        // The old sections are already gone, so missing data leaves an empty drawer rather than
        // stale options.
        if (filterData == null || filterData.getCheckFilters() == null) {
            return;
        }
        for (CheckFiltersEntity group : filterData.getCheckFilters()) {
            GridSectionView section = new GridSectionView(getContext());
            section.setGridSectionData(new GridSectionData.Builder().withTitle(group.getName())
                    .withSpanCount(group.getType()).withItems(group.getOptions()).build());
            List<BaseFilterConverterBean> checked = new ArrayList<>();
            for (OptionsEntityBase option : group.getOptions()) {
                // Keys are matched across all groups, so a key shared by two groups is checked in
                // both.
                if (confirmedKeys.contains(option.getKey())) {
                    checked.add(option);
                }
            }
            section.applyFilter(checked);
            container.addView(section);
            sections.add(section);
        }
    }

    /** The options as the drawer opened on them, which restoreOptions puts back. */
    private FilterBean backup;

    public void backupOptions() {
        backup = filterData;
    }

    /** Drops the edits made since backupOptions (the drawer closed without a confirm). */
    public void restoreOptions() {
        if (backup != null) {
            setFilterData(backup);
        }
    }
}
