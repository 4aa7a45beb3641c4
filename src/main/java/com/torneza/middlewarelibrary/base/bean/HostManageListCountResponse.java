package com.torneza.middlewarelibrary.base.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;

/**
 * How many houses the owner has under management.
 */
public class HostManageListCountResponse extends BaseResultInfo {
    public Data data;

    public static class Data {
        public int count;
    }
}
