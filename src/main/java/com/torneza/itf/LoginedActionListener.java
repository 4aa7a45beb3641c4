package com.torneza.itf;

public interface LoginedActionListener {
}
