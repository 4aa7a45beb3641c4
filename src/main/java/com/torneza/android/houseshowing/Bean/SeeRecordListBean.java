package com.torneza.android.houseshowing.Bean;

public class SeeRecordListBean implements java.io.Serializable {
}
