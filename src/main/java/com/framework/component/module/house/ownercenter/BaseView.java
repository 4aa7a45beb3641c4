/*
 * View contract for receiving a presenter of type T.
 */
package com.framework.component.module.house.ownercenter;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
