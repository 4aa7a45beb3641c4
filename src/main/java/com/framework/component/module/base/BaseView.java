package com.framework.component.module.base;

/**
 * 视图抽象（以MVP的方式设计）
 *
 * @param <T> 视图展开的数据
 */
public interface BaseView<T> {
    /**
     * Shows data of type T.
     */
    void setPresenter(T presenter);
}
