package com.torneza.itf;

public interface SugListener {
}
