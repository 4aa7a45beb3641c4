package com.torneza.middlewarelibrary.newim.business;

import com.torneza.middlewarelibrary.newim.model.WorkmateListInfo;

import java.util.List;

/**
 * Receives the agents found by IMProxy.loadWorkmateList; the list is empty when none were found.
 */
public interface ILoadWorkmateListListener {
    void onLoadAgentsInfoFinish(List<WorkmateListInfo> workmateListInfos);
}
