package com.torneza.itf;

public interface IDoRequestListener {
}
