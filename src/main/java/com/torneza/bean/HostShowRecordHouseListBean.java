package com.torneza.bean;

import java.io.Serializable;

/**
 * 带看记录房源列表 data; no screen reads its fields yet.
 */
public class HostShowRecordHouseListBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
