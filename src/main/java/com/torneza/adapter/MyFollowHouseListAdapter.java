package com.torneza.adapter;

public class MyFollowHouseListAdapter {
}
