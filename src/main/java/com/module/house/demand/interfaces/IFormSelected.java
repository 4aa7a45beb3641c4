package com.module.house.demand.interfaces;

import com.bean.house.demandhouse.SelectBean;

import java.util.List;

/**
 * Choices made on the pages of the demand-house wizard; type names the page.
 */
public interface IFormSelected {

    void onItemClicked(int type);

    void onItemRemoved(int type);

    void onItemsLoaded(int type, List<SelectBean> items);
}
