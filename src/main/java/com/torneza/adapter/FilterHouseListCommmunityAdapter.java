package com.torneza.adapter;

public class FilterHouseListCommmunityAdapter {
}
