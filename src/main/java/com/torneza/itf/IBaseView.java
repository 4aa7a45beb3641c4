package com.torneza.itf;

/** A screen view driven by presenter P. */
public interface IBaseView<P> {
}
