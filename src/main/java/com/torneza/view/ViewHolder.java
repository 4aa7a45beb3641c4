package com.torneza.view;

public class ViewHolder {
}
