package com.torneza.middlewarelibrary.newim.model;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import java.util.List;

/**
 * A page of a list: its items and the total count.
 */
public class BaseListResult<T> extends BaseResultInfo {
    public Data<T> data;

    public static class Data<T> {
        public List<T> list;
        public int total_count;
    }
}
