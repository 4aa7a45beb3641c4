/*
 * Generic response wrapper that adds a typed data payload to the base result fields.
 */
package com.torneza.middlewarelibrary.net.bean;

/**
 * 带泛型的基础网络接口返回对象，data是泛型T的元素\集合；
 *
 * 调用接口的时候，使用指定类型代替泛型T
 */

public class BaseResultDataInfo<T> extends BaseResultInfo {
    public T data;

    public T getData() {
        return data;
    }

}
