package com.torneza.adapter;

public class CommunityDealHistoryAdapter {
}
