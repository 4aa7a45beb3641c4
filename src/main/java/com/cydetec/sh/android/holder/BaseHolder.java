package com.cydetec.sh.android.holder;

public abstract class BaseHolder<T> {
}
