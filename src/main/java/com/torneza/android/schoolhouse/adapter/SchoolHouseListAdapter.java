package com.torneza.android.schoolhouse.adapter;

public class SchoolHouseListAdapter {
}
