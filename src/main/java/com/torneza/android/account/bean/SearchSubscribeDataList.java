package com.torneza.android.account.bean;

public class SearchSubscribeDataList implements java.io.Serializable {
}
