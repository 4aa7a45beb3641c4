/*
 * Lets the user pick metro lines and stations on a DemandHousePickerView, shown as removable chips
 * in selectedContainer whose tags hold their ChoiceNodes. Picker add and remove events come back
 * through itemSelectedListener, which updates the chips and then rebuilds the full selection from
 * them, reporting it under position 4. setFormData loads the lines into the picker and queues
 * preset selections in selectedBeans. clearDraw replays those presets into the picker and chips,
 * reports any that were lost, and empties the queue.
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
import com.cydetec.sh.android.bean.CityStationInfo;
import com.cydetec.sh.android.bean.CitySubwayInfo;
import com.cydetec.sh.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.bean.ChoiceNode;
import me.sytebex.filterview.view.DemandHousePickerView;

public class SelectMetroForm extends BaseDemandHouseForm {

    /**
     * Presets queued by setFormData and consumed once by clearDraw, which clears the list when it
     * finishes.
     */
    List<SelectBean> selectedBeans=new ArrayList<>();
    DemandHousePickerView pickerView;
    LinearLayout selectedContainer;
    public static final String LINE_KEY="line";
    public static final String STOP_KEY ="stop";
    public static final String METRO_NODE_KEY="KEY_DEMANDHOUSE_METRO_NODE";

    /**
     * Chips are changed before collectSelections because the reported list is built from the
     * chips.
     */
    private DemandHousePickerView.OnItemSelected itemSelectedListener =new DemandHousePickerView.OnItemSelected() {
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
    public SelectMetroForm(Context context) {
        super(context);
        initView(context);
    }

    public SelectMetroForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_demandhouse_form_district, this);
        pickerView = (DemandHousePickerView) findViewById(R.id.selectorview);
        selectedContainer = (LinearLayout) findViewById(R.id.container_seleted);
        pickerView.setOnItemSelected(itemSelectedListener);
    }

    @Override
    public void clearDraw() {
        // With nothing queued, the method returns before restoreSelection and sends no
        // notification.
        if (selectedBeans==null||selectedBeans.size()<=0){
            return;
        }

        int originCount=selectedBeans.size();
        Iterator<SelectBean> it =selectedBeans.iterator();

        // A queued node that the picker still reports as selected is re-added to the picker and
        // given a chip; otherwise it is removed from the queue.
        while (it.hasNext()){
            SelectBean bean =it.next();
            ChoiceNode node= (ChoiceNode) bean.getValue(METRO_NODE_KEY);

            if (pickerView.isChoiceSelected(node)){
                pickerView.addChoiceNode(node);
                addSelectedView(node);
            }else {
                it.remove();
            }
        }

        // A report goes out only on loss. If all presets are gone, position 4 is cleared. If 4
        // were queued and 3 remain, the 3 are sent. If all 4 remain, nothing is sent.
        if (selectedBeans.size()==0){
            notifyPositionCleared(4);
        }else if (selectedBeans.size()<originCount){
            // A copy is sent since selectedBeans is cleared right after.
            List<SelectBean> beans=new ArrayList<>();
            beans.addAll(selectedBeans);
            notifySelectList(4,beans);
        }

        pickerView.restoreSelection();
        selectedBeans.clear();
    }

    @Override
    public void setFormData(FormBean bean) {
        TextView textView = (TextView) findViewById(R.id.view_title);
        textView.setText(bean.getTitle());
        List<BaseFilterConverterBean> beans=new ArrayList<>();
        beans.addAll(FilterConfig.getInstance().getCityInfo().subwayList);
        for (BaseFilterConverterBean baseFilterConverterBean : beans) {

            // A line with no next items gets an empty stopList before insertNotClearInfo is called
            // with getNextItems(). The cast assumes every subwayList entry is a CitySubwayInfo.
            if (baseFilterConverterBean.getNextItems()==null){
                ((CitySubwayInfo)baseFilterConverterBean).stopList=new ArrayList<>();
            }

            insertNotClearInfo(baseFilterConverterBean.getNextItems());
        }
        // Presets are added to what is already queued, not swapped in.
        if(bean.getSelects()!=null) {
            selectedBeans.addAll(bean.getSelects());
        }
        pickerView.setData(beans);
    }

    private void addSelectedView(final ChoiceNode node){
        View view= LayoutInflater.from(context).inflate(R.layout.layout_demandhouse_form_select_btn,null);
        view.setTag(node);
        TextView itemView =(TextView) view.findViewById(com.cydetec.sh.R.id.text);
        itemView.setText(node.getCurNode().getShowName());
        // Deleting a chip goes through the picker's removeChoice. The chip is removed only when
        // onChoiceRemoved reaches removeSelectedView.
        view.findViewById(R.id.delte).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                pickerView.removeChoice(node);
            }
        });
        // Chip width is the container width minus 28dp, divided by maxSelectCount. For example,
        // 720 px minus 56 px (28dp at density 2) over 4 gives 166 px.
        int itemWidth=(selectedContainer.getWidth()-UIUtils.dp2px(28))/DemandHousePickerView.maxSelectCount;
        selectedContainer.addView(view,itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void removeSelectedView(ChoiceNode node){

        for (int i=0;i<selectedContainer.getChildCount();i++){
            View child =selectedContainer.getChildAt(i);
            ChoiceNode tag =(ChoiceNode) child.getTag();

            // Match by isSameItem on current nodes. Breaking after the first hit removes one chip
            // and avoids stepping over shifted indexes.
            if (pickerView.isSameItem(node.getCurNode(),tag.getCurNode())){
                selectedContainer.removeView(child);
                break;
            }
        }
    }

    private void collectSelections(){
        List<SelectBean> beans=new ArrayList<>();

        // Beans follow chip order. A line adds lineId under LINE_KEY, a station adds stopCode
        // under STOP_KEY, and other node types carry only the label and the node under
        // METRO_NODE_KEY.
        for (int i=0;i<selectedContainer.getChildCount();i++){
            SelectBean bean=new SelectBean();
            View child =selectedContainer.getChildAt(i);
            ChoiceNode node=(ChoiceNode) child.getTag();
            BaseFilterConverterBean baseNode=node.getCurNode();
            if (baseNode instanceof CitySubwayInfo){
                bean.addParams(LINE_KEY,((CitySubwayInfo)baseNode).lineId);
            }else if (baseNode instanceof  CityStationInfo){
                bean.addParams(STOP_KEY,((CityStationInfo)baseNode).stopCode);
            }
            bean.setLabel(baseNode.getShowName());
            bean.addParams(METRO_NODE_KEY,node);
            beans.add(bean);
        }
        notifySelectList(4,beans);

    }
}
