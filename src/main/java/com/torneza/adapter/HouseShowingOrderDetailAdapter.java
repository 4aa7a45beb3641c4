package com.torneza.adapter;

public class HouseShowingOrderDetailAdapter {
}
