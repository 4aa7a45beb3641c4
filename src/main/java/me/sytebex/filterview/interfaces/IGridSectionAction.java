/*
 * Operations a grid section offers. It loads a GridSectionData, checks given items or all of them,
 * resets, and confirms or dismisses. It also reports whether anything is checked and which items
 * are. applyFilter takes a list of filter items and returns a list.
 */
package me.sytebex.filterview.interfaces;

import java.util.List;

import me.sytebex.filterview.bean.BaseFilterConverterBean;
import me.sytebex.filterview.bean.GridSectionData;

public interface IGridSectionAction {

    List<BaseFilterConverterBean> applyFilter(List<BaseFilterConverterBean> filter);

    public void reset();

    public void selectAll();

    public void setCheckedItems(List<BaseFilterConverterBean> list);

    public void confirm();

    public void dismiss();

    boolean hasSelection();

    List<BaseFilterConverterBean> getCheckedItems();

    void setGridSectionData(GridSectionData gridSectionData);

}
