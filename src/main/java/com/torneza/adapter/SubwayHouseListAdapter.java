package com.torneza.adapter;

public class SubwayHouseListAdapter {
}
