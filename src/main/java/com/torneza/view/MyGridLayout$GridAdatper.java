package com.torneza.view;

public interface MyGridLayout$GridAdatper {
}
