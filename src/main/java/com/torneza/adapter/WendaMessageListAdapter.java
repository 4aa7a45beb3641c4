package com.torneza.adapter;

public class WendaMessageListAdapter {
}
