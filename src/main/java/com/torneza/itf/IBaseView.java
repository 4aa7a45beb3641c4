package com.torneza.itf;

public interface IBaseView<T> {
}
