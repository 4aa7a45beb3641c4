package com.torneza.adapter;

public class AscendDescendMostAdapter {
}
