/*
 * Base for the demand-house form views: a RelativeLayout implementing IDrawView that holds one
 * IFormSelected listener, set through setCallBack, and forwards form events to it. Subclasses pass
 * their integer form type to notifyPositionSelected, notifyPositionCleared or notifySelectList to
 * report a click, a removal or a list of chosen items. Each of these does nothing until a listener
 * is set. insertNotClearInfo prepends a NotClearInfoBean to a section list unless a section
 * already has a not-clear type. clearDraw and commitDraw are empty hooks for subclasses.
 */
package com.module.house.demand.formviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bean.house.demandhouse.SelectBean;
import com.module.house.demand.interfaces.IDrawView;
import com.module.house.demand.interfaces.IFormSelected;

import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.bean.NotClearInfoBean;
import me.sytebex.filterview.type.FilterInfoType;

public abstract class BaseDemandHouseForm  extends RelativeLayout implements IDrawView {

    /**
     * Context given at construction; subclasses such as the purpose form read resources through
     * it.
     */
    Context context;

    public BaseDemandHouseForm(Context context) {
        super(context, null);
        this.context = context;
    }

    public BaseDemandHouseForm(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.context = context;
    }

    /**
     * 选中某条数据
     *
     */
    public void notifyPositionSelected(int type) {
        if (formSelectedListener != null) {
            formSelectedListener.onItemClicked(type);
        }
    }

    /**
     * Single listener shared by every notify method; a later setCallBack replaces it.
     */
    private IFormSelected formSelectedListener;

    @Override
    public void setCallBack(IFormSelected formSelectedListener) {
        this.formSelectedListener = formSelectedListener;
    }

    /**
     * 去除某条数据
     *
     */
    public void notifyPositionCleared(int type) {
        if (formSelectedListener != null) {
            formSelectedListener.onItemRemoved(type);
        }
    }
    /**
     * 不可不填选项注入表单列表
     */
    public void insertNotClearInfo(List<BaseFilterConverterBean> sectionList){
        if (sectionList != null){
            NotClearInfoBean notClearInfoBean = new NotClearInfoBean();
            // notClear stays true only while no section type passes isNotClear; once one does, the
            // ternary keeps it false for the rest of the loop. E.g. types [A, notClear, B] end
            // false, so nothing is inserted.
            boolean notClear = true;
            for (BaseFilterConverterBean baseFilterConverterBean : sectionList){
                notClear = FilterInfoType.JudgeTypeUtils.isNotClear(baseFilterConverterBean.getSectionType()) ? false : notClear;
            }
            if (notClear){
                // Inserted at index 0 so the marker comes first; the list passed in must be
                // mutable.
                sectionList.add(0,notClearInfoBean);
            }
        }
    }


    /**
     * 带内容回调
     */
    public void notifySelectList(int type, List<SelectBean> list){
        if (formSelectedListener!=null) {
            formSelectedListener.onItemsLoaded(type,list);
        }
    }

    @Override
    public void clearDraw() {

    }

    @Override
    public void commitDraw() {

    }

}
