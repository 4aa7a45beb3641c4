package com.torneza.adapter;

public class SecondHandHouseListAdapter {
}
