package com.torneza.adapter.houselist;

public class RentHouseListAdapter$ItemHolder {
}
