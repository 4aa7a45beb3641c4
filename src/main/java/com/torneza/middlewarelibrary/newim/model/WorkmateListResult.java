package com.torneza.middlewarelibrary.newim.model;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import java.util.List;

/**
 * The agents found for a list of ids.
 */
public class WorkmateListResult extends BaseResultInfo {
    public Data data;

    public static class Data {
        public List<WorkmateListInfo> list;
    }
}
