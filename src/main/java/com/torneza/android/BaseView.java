package com.torneza.android;

/**
 * View side of an MVP pair: the presenter hands itself to its view.
 *
 * @param <T> the presenter type
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
