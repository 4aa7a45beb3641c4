/*
 * Contract for a filter tab's content. It binds to an AntiDataWrapper at a tab position and
 * refreshes. It reports its selected items and search parameters, and it takes a callback for
 * sending events to the root.
 */
package me.sytebex.filterview.interfaces;

import java.util.HashMap;
import java.util.List;

import me.sytebex.filterview.bean.AntiDataWrapper;
import me.sytebex.filterview.bean.BaseFilterConverterBean;

public interface TabContainerAction {

    void refresh();

    void bindData(AntiDataWrapper wrapper, int itemPosition);

    List<BaseFilterConverterBean> getSelectedItems();

    public HashMap<String, Object> getChildSearchParams();

    void setChildViewCallback(DispatchEventToRootAction action);

}
