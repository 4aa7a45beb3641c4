package com.torneza.adapter.houselist;

public class BaseHouseSellingListAdapter$ItemHolder {
}
