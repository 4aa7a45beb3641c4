package com.torneza.android.host.model;

public class HostShowRecordDetailBean implements java.io.Serializable {
}
