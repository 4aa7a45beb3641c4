package com.torneza.adapter;

public class MySeeRecordListAdapter {
}
