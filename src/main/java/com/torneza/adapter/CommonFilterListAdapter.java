package com.torneza.adapter;

public class CommonFilterListAdapter {
}
