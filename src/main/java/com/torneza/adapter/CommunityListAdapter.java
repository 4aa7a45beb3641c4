package com.torneza.adapter;

public class CommunityListAdapter {
}
