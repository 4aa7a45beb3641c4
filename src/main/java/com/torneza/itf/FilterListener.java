package com.torneza.itf;

public interface FilterListener {
}
