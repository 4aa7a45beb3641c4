package com.torneza.itf;

public interface IBasePresenter {
}
