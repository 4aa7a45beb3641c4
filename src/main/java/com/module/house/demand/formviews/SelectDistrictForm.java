/*
 * Lets the user pick districts and business circles on a DemandHousePickerView and shows each pick
 * as a removable chip in selectedContainer. Each add or remove in the picker comes back through
 * itemSelectedListener. The listener first updates the chips, then rebuilds the whole selection
 * from the chips with collectSelections and reports it under position 3. Each chip's tag holds its
 * ChoiceNode, so the container is the one record of what is picked. setFormData loads the picker
 * data and queues preset selections in selectedBeans; clearDraw then replays them into the picker
 * and the chips and empties the queue.
 */
package com.module.house.demand.formviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.house.demandhouse.FormBean;
import com.bean.house.demandhouse.SelectBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.module.filter.FilterConfig;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.CityDistrictInfo;
import com.cydetec.sh.android.bean.CityRegionInfo;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.bean.ChoiceNode;
import me.sytebex.filterview.view.DemandHousePickerView;

public class SelectDistrictForm extends BaseDemandHouseForm {

    /**
     * Preset selections queued by setFormData. clearDraw reads each one back through
     * DISTRICT_NODE_KEY and then clears the list, so it holds data only between those two calls.
     */
    List<SelectBean> selectedBeans = new ArrayList<>();
    DemandHousePickerView pickerView;
    LinearLayout selectedContainer;
    TextView emptyTip;

    public static final String DISTRICT_NODE_KEY = "KEY_DEMANDHOUSE_DISTRICT_NODE";
    public static final String DISTRICT_SPELLING_KEY = "districtSpelling";
    public static final String PLATE_SPELLING_KEY="plateSpelling";
    /**
     * The chip is updated before collectSelections because the reported list is read from the
     * chips, not from the picker.
     */
    private DemandHousePickerView.OnItemSelected itemSelectedListener=new DemandHousePickerView.OnItemSelected() {
        @Override
        public void onChoiceAdded(ChoiceNode node) {
            addSelectedView(node);
            collectSelections();
        }

        @Override
        public void onChoiceRemoved(ChoiceNode node) {
            removeSelectedView(node);
            collectSelections();

        }
    };

    public SelectDistrictForm(Context context) {
        super(context);
        initView(context);
    }

    public SelectDistrictForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_demandhouse_form_district, this);
        emptyTip = (TextView) findViewById(R.id.tv_choosemetro);
        emptyTip.setVisibility(VISIBLE);
        // Tapping the empty hint reports the current chips under position 3 and then calls
        // notifyPositionSelected with 4. If there are no chips, the reported list is empty.
        emptyTip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                collectSelections();
                notifyPositionSelected(4);
            }
        });
        pickerView = (DemandHousePickerView) findViewById(R.id.selectorview);
        selectedContainer = (LinearLayout) findViewById(R.id.container_seleted);
        pickerView.setOnItemSelected(itemSelectedListener);
    }

    @Override
    public void clearDraw() {
        // An empty or null queue means nothing to replay, so no notification is sent and the
        // picker's restoreSelection is not called.
        if (selectedBeans == null || selectedBeans.size() <= 0) {
            return;
        }

        int originCount = selectedBeans.size();
        Iterator<SelectBean> it = selectedBeans.iterator();

        // Replays each queued selection. A node the picker still reports as selected is added back
        // to the picker and gets a chip; any other node is dropped from the queue. Chips added
        // here skip collectSelections, so nothing is reported per chip.
        while (it.hasNext()) {
            SelectBean bean = it.next();
            ChoiceNode node = (ChoiceNode) bean.getValue(DISTRICT_NODE_KEY);

            if (pickerView.isChoiceSelected(node)) {
                pickerView.addChoiceNode(node);
                addSelectedView(node);
            } else {
                it.remove();
            }
        }

        // A report is sent only when something changed. For 3 queued beans with 1 no longer
        // selected, 2 < 3, so the 2 survivors go to notifySelectList. If all 3 survive, nothing is
        // reported. If none survive, the position is cleared instead.
        if (selectedBeans.size() == 0) {
            notifyPositionCleared(3);
        } else if (selectedBeans.size() < originCount) {
            // A copy is passed because selectedBeans is emptied a few lines below.
            List<SelectBean> beans = new ArrayList<>();
            beans.addAll(selectedBeans);
            notifySelectList(3, beans);
        }

        pickerView.restoreSelection();
        // With the queue empty, a second clearDraw returns at once unless setFormData runs again.
        selectedBeans.clear();
    }

    @Override
    public void setFormData(FormBean bean) {
        TextView textView = (TextView) findViewById(R.id.view_title);
        textView.setText(bean.getTitle());
        List<BaseFilterConverterBean> beans = new ArrayList<>();
        beans.addAll(FilterConfig.getInstance().getCityInfo().district);
        for (BaseFilterConverterBean baseFilterConverterBean : beans) {
            insertNotClearInfo(baseFilterConverterBean.getNextItems());
        }
        // Presets are appended, not replaced, so calling setFormData twice before clearDraw queues
        // them twice.
        if (bean.getSelects() != null) {
            selectedBeans.addAll(bean.getSelects());
        }
        pickerView.setData(beans);
    }

    private void addSelectedView(final ChoiceNode node ) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_demandhouse_form_select_btn, null);
        view.setTag(node);
        TextView itemView = (TextView) view.findViewById(com.cydetec.sh.R.id.text);
        itemView.setText(node.getCurNode().getShowName());
        // The delete button only asks the picker to remove the node. The chip itself is taken out
        // by removeSelectedView, which is reached from onChoiceRemoved.
        view.findViewById(R.id.delte).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                pickerView.removeChoice(node);
            }
        });

        // The container width, less 28dp, is split evenly among maxSelectCount slots. For example,
        // 1080 px minus 84 px (28dp at density 3) over 4 slots gives 249 px per chip.
        int itemWidth = (selectedContainer.getWidth() - UIUtils.dp2px(28)) / DemandHousePickerView.maxSelectCount;
        selectedContainer.addView(view, itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyTip.setVisibility(GONE);
    }

    private void removeSelectedView(ChoiceNode node) {
        // Chips are matched with the picker's isSameItem on their current nodes, not by reference.
        // The break removes at most one chip and stops before walking indexes that removeView has
        // shifted.
        for (int i = 0; i < selectedContainer.getChildCount(); i++) {
            View child = selectedContainer.getChildAt(i);
            ChoiceNode tag = (ChoiceNode) child.getTag();

            if (pickerView.isSameItem(node.getCurNode(), tag.getCurNode())) {
                selectedContainer.removeView(child);
                break;
            }
        }

        if (selectedContainer.getChildCount() == 0) {
            emptyTip.setVisibility(VISIBLE);
        }
    }

    private void collectSelections() {
        List<SelectBean> beans = new ArrayList<>();

        // Each chip becomes a SelectBean, in on-screen order. A district carries district_id under
        // DISTRICT_SPELLING_KEY and a business circle carries bizcircle_id under
        // PLATE_SPELLING_KEY. Any other node type gets only its label and node.
        for (int i = 0; i < selectedContainer.getChildCount(); i++) {
            SelectBean bean = new SelectBean();
            View child = selectedContainer.getChildAt(i);
            ChoiceNode node = (ChoiceNode) child.getTag();
            BaseFilterConverterBean baseNode=node.getCurNode();
            bean.setLabel(baseNode.getShowName());

            if (baseNode instanceof CityDistrictInfo) {
                bean.addParams(DISTRICT_SPELLING_KEY, ((CityDistrictInfo) baseNode).district_id);

            } else if (baseNode instanceof CityRegionInfo) {
                bean.addParams(PLATE_SPELLING_KEY, ((CityRegionInfo) baseNode).bizcircle_id);
            }

            // The node is stored so that clearDraw can later read it back from the bean and
            // re-select it.
            bean.addParams(DISTRICT_NODE_KEY, node);
            beans.add(bean);
        }

        notifySelectList(3, beans);
    }


}
