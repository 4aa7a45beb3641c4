/*
 * Builds a "more" filter panel from a stack of grid sections and merges their choices into one
 * search map for the tab container. addSection() creates a plain or custom-range section depending
 * on the data type. The confirm button asks the sections in order through hasSelection() and stops
 * at the first refusal; if all pass, searchParams is rebuilt from each section's checked items and
 * the root is told which tab title to show. bindData() restores sections from saved filter items,
 * tab selection and unselection pass confirm() and dismiss() down, and the clear button resets
 * every section.
 */
package me.sytebex.filterview.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.sytebex.filterview.R;
import me.sytebex.filterview.adapter.GridSectionAdapter;
import me.sytebex.filterview.bean.AntiDataWrapper;
import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.bean.GridSectionData;
import me.sytebex.filterview.interfaces.DispatchEventToRootAction;
import me.sytebex.filterview.interfaces.IGridSectionAction;
import me.sytebex.filterview.interfaces.TabContainerAction;
import me.sytebex.filterview.interfaces.TabContainerStateListener;
import me.sytebex.filterview.util.HandleHashUtils;

public class MoreItemsFilterView extends LinearLayout implements View.OnClickListener, GridSectionAdapter.OnSectionItemClickListener, TabContainerAction, TabContainerStateListener {
    LinearLayout container;
    TextView confirmButton;
    TextView clearButton;
    /**
     * Sections in the order they were added; each view is inserted at the top of the container, so
     * the on-screen order is the reverse.
     */
    List<IGridSectionAction> sections;
    DispatchEventToRootAction rootCallback;
    /**
     * The merged search map that getChildSearchParams() hands out; callers get this same instance,
     * so they see later changes.
     */
    HashMap<String, Object> searchParams;
    /**
     * Title sent with an empty result; it stays null unless set.
     */
    String defaultTabName = null;
    /**
     * Title sent whenever any search param is set.
     */
    String multipleTabName = "更多";

    public MoreItemsFilterView(Context context) {
        this(context, null);
    }

    public MoreItemsFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_more_items, this);
        container = findViewById(R.id.container);
        confirmButton = findViewById(R.id.button_confirm);
        clearButton = findViewById(R.id.button_clear);

        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        sections = new ArrayList<>();
        searchParams = new HashMap<>();
    }

    /**
     * Null or empty data is ignored, and so is any section type other than the two handled here.
     * Plain grids report item clicks to this view, while the custom section handles its own grid
     * clicks.
     */
    public void addSection(GridSectionData sectionData) {
        if (sectionData == null) return;
        if (sectionData.getItems() == null || sectionData.getItems().size() == 0) return;

        if (TextUtils.equals(sectionData.getSectionType(), "default_section")) {
            GridSectionView gridSectionView = new GridSectionView(getContext());
            gridSectionView.setGridSectionData(sectionData);
            gridSectionView.setOnSectionItemClickListener(this);
            // Index 0 puts each new section above the earlier ones.
            container.addView(gridSectionView, 0);
            sections.add(gridSectionView);
        } else if (TextUtils.equals(sectionData.getSectionType(), "customize_section")) {
            GridSectionWithCustomizeView gridSectionWithCustomizeView = new GridSectionWithCustomizeView(getContext());
            gridSectionWithCustomizeView.setGridSectionData(sectionData);
            container.addView(gridSectionWithCustomizeView, 0);
            sections.add(gridSectionWithCustomizeView);
        }
    }

    /**
     * Adds the sections in list order, so the last entry ends up on top.
     */
    public void addSections(List<GridSectionData> sectionDataList) {
        for (GridSectionData data : sectionDataList) {
            addSection(data);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (R.id.button_confirm == v.getId()) {
            boolean hasSelection = true;
            // A section that refuses, such as one holding a bad custom range, stops the loop, and
            // no params are updated.
            for (IGridSectionAction section : sections) {
                hasSelection = section.hasSelection();
                if (!hasSelection) {
                    break;
                }
            }
            if (hasSelection) {
                updateSearchParams();
            }
        } else if (R.id.button_clear == v.getId()) {
            // Clear only resets the sections; searchParams is not touched and the root is not
            // notified.
            for (IGridSectionAction section : sections) {
                section.reset();
            }
        }
    }

    /**
     * 更新搜索参数
     */
    private void updateSearchParams() {
        // The map is rebuilt from scratch so a deselected option does not linger. Because putAll
        // is used, a later section's key overwrites an earlier one with the same key.
        searchParams.clear();
        for (IGridSectionAction section : sections) {
            List<BaseFilterConverterBean> selectedItems = section.getCheckedItems();
            searchParams.putAll(HandleHashUtils.collectSearchHash(selectedItems));
        }
        if (rootCallback != null) {
            // Any non-empty map shows the multiple title as selected, and an empty map restores
            // the default title.
            if (searchParams.size() != 0) {
                rootCallback.dispatchCheckedChange(multipleTabName, true);
            } else {
                rootCallback.dispatchCheckedChange(defaultTabName, false);
            }
        }
    }

    @Override
    public void refresh() {
        for (IGridSectionAction section : sections) {
            section.reset();
            section.selectAll();
        }
        searchParams.clear();
    }

    @Override
    public void setChildViewCallback(DispatchEventToRootAction rootCallback) {
        this.rootCallback = rootCallback;
    }

    @Override
    public void bindData(AntiDataWrapper data, int currentTabPosition) {
        List<BaseFilterConverterBean> filterItems = data.getFilterItems();
        for (IGridSectionAction section : sections) {
            List<BaseFilterConverterBean> result = section.applyFilter(filterItems);
            searchParams.putAll(HandleHashUtils.collectSearchHash(result));
        }
        if (searchParams != null && searchParams.size() != 0) {
            notifyRoot(multipleTabName, currentTabPosition);
        }
    }

    @Override
    public HashMap<String, Object> getChildSearchParams() {
        return searchParams;
    }

    @Override
    public List<BaseFilterConverterBean> getSelectedItems() {
        List<BaseFilterConverterBean> selectedItems = new ArrayList<>();
        for (IGridSectionAction section : sections) {
            selectedItems.addAll(section.getCheckedItems());
        }
        return selectedItems;
    }

    private void notifyRoot(String selectedText, int currentTabPosition) {
        if (rootCallback != null) {
            rootCallback.dispatchEvent(selectedText, currentTabPosition, true);
        }
    }

    @Override
    public void onTabSelected(int currentTabPosition) {
        for (IGridSectionAction section : sections) {
            section.confirm();
        }
    }

    @Override
    public void onTabUnselected(int currentTabPosition) {
        for (IGridSectionAction section : sections) {
            section.dismiss();
        }
    }

    public void setMoreItemTabDefaultName(String defaultName) {
        this.defaultTabName = defaultName;
    }

    public void setMoreItemMultipleTabName(String multipleName) {
        this.multipleTabName = multipleName;
    }

    @Override
    public void onSectionItemClick(int itemPosition) {
        //在选择了默认面积之类的选项之后，收起自定义选项输入框的键盘
        for (IGridSectionAction action : sections) {
            // Only plain grid sections call this method, because addSection() registers it on them
            // alone.
            if (action instanceof GridSectionWithCustomizeView) {
                ((GridSectionWithCustomizeView) action).clearAreaInputs();
            }
        }
    }
}
