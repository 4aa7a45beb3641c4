package com.torneza.itf;

/** A screen presenter: start() loads what the screen first shows. */
public interface IBasePresenter {
    void start();
}
