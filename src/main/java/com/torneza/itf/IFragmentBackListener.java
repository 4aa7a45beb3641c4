package com.torneza.itf;

public interface IFragmentBackListener {
}
