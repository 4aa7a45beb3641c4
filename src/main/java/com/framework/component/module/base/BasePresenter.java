/*
 * Declares start and stop callbacks that a presenter implements.
 */
package com.framework.component.module.base;

/**
 * 主持器（协调View操作数据）
 */
public interface BasePresenter {

    void onStart();

    void onStop();

}
