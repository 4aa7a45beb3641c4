package com.torneza.adapter;

public class AreaDealAvePriceAdapter {
}
