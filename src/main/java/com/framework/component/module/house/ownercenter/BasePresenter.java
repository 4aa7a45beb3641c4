/*
 * Presenter contract with exactly two calls, start() and stop().
 */
package com.framework.component.module.house.ownercenter;

public interface BasePresenter {

    void start();

    void stop();
}
