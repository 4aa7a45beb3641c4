package com.cydetec.common.utils.collector;

/**
 * Accepts or rejects a value.
 */
interface Predicate<T> {

    boolean apply(T t);
}
